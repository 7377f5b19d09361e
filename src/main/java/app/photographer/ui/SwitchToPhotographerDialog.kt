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
import com.galrolin.common.bus.events.SwitchToPhotographerEvent
import java.util.concurrent.TimeUnit

class SwitchToPhotographerDialog(
        context: Context,
        themeResId: Int,
        private val rxBus: EventBus
) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindClicks()
    }

    /**
     * Runs on every show, so a dialog that was blocked and showing the loader becomes cancelable
     * again with the loader hidden.
     */
    override fun onStart() {
        super.onStart()
        setCancelable(true)

        val loaderView = findViewById<View>(ResourceIds.loaderView)
        loaderView.visibility = View.GONE


        val termsAndConditionsTextView = findViewById<TextView>(ResourceIds.termsAndConditionsTextView)
        termsAndConditionsTextView.paint.isUnderlineText = true
    }

    private fun bindClicks() {
        // Only the first tap in each 300 ms window passes through, so a double tap cancels once.
        c.c.a.c.a_2.a(findViewById<Button>(ResourceIds.cancelButton))
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(e.b.z.c.a_2.a())
                .subscribe { cancel() }

        // Throttled like cancel, so rapid taps post at most one switch event per 300 ms.
        c.c.a.c.a_2.a(findViewById<Button>(ResourceIds.switchButton))
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(e.b.z.c.a_2.a())
                // the switch only goes ahead once the terms checkbox is ticked
                .filter { findViewById<AppCompatCheckBox>(ResourceIds.termsAndConditionsCheckBox).isChecked }
                .subscribe {
                    // Back and outside taps are blocked from here on, and the loader shows until
                    // the dialog goes away.
                    setCancelable(false)
                    findViewById<View>(ResourceIds.loaderView).visibility = View.VISIBLE
                    rxBus.post(SwitchToPhotographerEvent(), SwitchToPhotographerEvent::class.java)
                }

        c.c.a.c.a_2.a(findViewById<TextView>(ResourceIds.termsAndConditionsTextView))
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(e.b.z.c.a_2.a())
                .subscribe { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example/terms-and-conditions"))) }
    }
}
