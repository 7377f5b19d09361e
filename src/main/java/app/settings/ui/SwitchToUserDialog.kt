/*
 * Shows a dialog for switching to a user account, wiring its cancel, switch and terms views to
 * throttled click streams. A switch click passes only with the terms box ticked, then locks the
 * dialog, shows the loader and posts a SwitchToUserEvent on the injected bus.
 */
package app.settings.ui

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
import com.jakewharton.rxbinding2.view.RxView
import com.galrolin.common.rx.EventBus
import com.galrolin.common.rx.events.SwitchToUserEvent
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class SwitchToUserDialog(context: Context, theme: Int, private val rxBus: EventBus) : Dialog(context, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound once per creation, not on each show, so repeated onStart calls add no extra
        // subscriptions.
        bindClicks()
    }

    override fun onStart() {
        super.onStart()
        // Each show starts cancelable with the loader hidden, undoing the locked state a previous
        // switch click left.
        setCancelable(true)
        findViewById<View>(ResourceIds.loaderView).visibility = View.GONE
        findViewById<TextView>(ResourceIds.termsAndConditionsTextView).paint.isUnderlineText = true;
    }

    private fun bindClicks() {

        // throttleFirst passes a click and drops any within the next 300 ms, so taps at 0, 100 and
        // 350 ms yield two events; it emits on a computation scheduler, hence observeOn main.
        RxView.clicks(findViewById<Button>(ResourceIds.cancelButton)).throttleFirst(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<Any> {
            override fun accept(t: Any) {
                this@SwitchToUserDialog.cancel()
            }

        })

        // Switching only goes ahead once the terms checkbox is ticked
        RxView.clicks(findViewById<Button>(ResourceIds.switchButton)).throttleFirst(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).filter(object : Predicate<Any> {
            // The checkbox is read at each click, not at bind time; an unticked box drops the
            // click with no feedback.
            override fun test(t: Any): Boolean {
                return findViewById<AppCompatCheckBox>(ResourceIds.termsAndConditionsCheckBox).isChecked
            }

        }).subscribe(object : Consumer<Any> {
            override fun accept(t: Any) {
                // Blocking cancel while the loader shows keeps the user in the dialog while the
                // posted event is handled.
                setCancelable(false)
                findViewById<View>(ResourceIds.loaderView).visibility = View.VISIBLE
                rxBus.post(SwitchToUserEvent(), SwitchToUserEvent::class.java)
            }

        })

        RxView.clicks(findViewById<TextView>(ResourceIds.termsAndConditionsTextView)).throttleFirst(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<Any> {
            override fun accept(t: Any) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://gallery-app.example/terms-and-conditions")))
            }

        });


    }

}
