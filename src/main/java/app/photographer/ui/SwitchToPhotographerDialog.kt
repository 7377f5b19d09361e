/*
 * Shows a confirmation dialog for switching the account to photographer mode. Click handling is
 * wired once in onCreate; onStart runs on every show and resets the dialog to an idle, cancelable
 * state with the loader hidden. A switch click only counts when the terms checkbox is ticked. It
 * then locks the dialog, shows the loader and posts a BecomePhotographerEvent on the injected
 * EventBus.
 */
package app.photographer.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import app.resources.ResourceIds
import com.galrolin.common.rx.EventBus
import com.galrolin.common.rx.events.BecomePhotographerEvent
import java.util.concurrent.TimeUnit

class SwitchToPhotographerDialog(
        context: Context,
        themeResId: Int,
        private val rxBus: EventBus
) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding here rather than in onStart means showing the same dialog again does not stack
        // extra subscribers on each button.
        bindClicks()
    }

    override fun onStart() {
        super.onStart()
        // This undoes the lock set by a switch click, so a reused dialog comes back dismissible.
        setCancelable(true)

        findViewById<View>(ResourceIds.loaderView).visibility = View.GONE


        findViewById<TextView>(ResourceIds.termsAndConditionsTextView).paint.isUnderlineText = true
    }

    private fun bindClicks() {
        // throttleFirst lets the first click through and drops any click in the next 300 ms, so
        // taps at 0 ms and 120 ms cancel only once.
        com.jakewharton.rxbinding2.view.RxView.clicks(findViewById<Button>(ResourceIds.cancelButton))
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { cancel() }

        com.jakewharton.rxbinding2.view.RxView.clicks(findViewById<Button>(ResourceIds.switchButton))
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                // the switch only goes ahead once the terms checkbox is ticked
                .filter { findViewById<AppCompatCheckBox>(ResourceIds.termsAndConditionsCheckBox).isChecked }
                .subscribe {
                    // The dialog is made non-cancelable before the event is posted, so back or
                    // outside taps cannot dismiss it while the request is pending.
                    setCancelable(false)
                    findViewById<View>(ResourceIds.loaderView).visibility = View.VISIBLE
                    rxBus.post(BecomePhotographerEvent(), BecomePhotographerEvent::class.java)
                }

        com.jakewharton.rxbinding2.view.RxView.clicks(findViewById<TextView>(ResourceIds.termsAndConditionsTextView))
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example/terms-and-conditions"))) }
    }
}
