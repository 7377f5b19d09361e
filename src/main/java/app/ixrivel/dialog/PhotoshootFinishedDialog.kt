/*
 * Shows a dialog that back presses and outside taps cannot close once it has started; a click on
 * its greatButton turns cancelling back on and then cancels it.
 */
package app.ixrivel.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import app.resources.ResourceIds
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class PhotoshootFinishedDialog(context : Context, theme : Int)
  : Dialog(context, theme) {
  
  override fun onCreate(savedInstanceState : Bundle?) {
    super.onCreate(savedInstanceState)
  
    // Only the first tap in each 300 ms window passes, so taps at 0, 100 and 350 ms give two
    // events.
    RxView.clicks(findViewById<Button>(ResourceIds.greatButton))
      .throttleFirst(300L,
                     TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        setCancelable(true)
        cancel()
      }
  }
  
  override fun onStart() {
    super.onStart()
    setCancelable(false)
  }
}
