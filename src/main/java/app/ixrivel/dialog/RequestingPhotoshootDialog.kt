/*
 * Shows a non-cancelable waiting dialog whose cancel button posts a CancelIxrivelEvent on the
 * shared EventBus instead of closing the dialog. The button is disabled once a click gets through
 * and is enabled again each time the dialog starts.
 */
package app.ixrivel.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import app.resources.ResourceIds
import com.jakewharton.rxbinding2.view.RxView
import com.galrolin.common.rx.EventBus
import com.galrolin.common.rx.events.CancelIxrivelEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class RequestingPhotoshootDialog(context : Context, theme : Int,
                   private val rxBus : EventBus)
  : Dialog(context, theme) {
  
  override fun onCreate(savedInstanceState : Bundle?) {
    super.onCreate(savedInstanceState)
    
    RxView.clicks(findViewById<Button>(ResourceIds.cancelButton))
      .throttleFirst(300L,
                     TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        // This blocks further taps from posting until onStart runs again.
        findViewById<Button>(ResourceIds.cancelButton).isEnabled = false
        
        rxBus.post(CancelIxrivelEvent(), CancelIxrivelEvent::class.java)
      }
  }
  
  override fun onStart() {
    super.onStart()
    setCancelable(false)
  
    findViewById<Button>(ResourceIds.cancelButton).isEnabled = true
  }
}
