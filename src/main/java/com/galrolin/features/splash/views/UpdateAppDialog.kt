/*
 * Non-cancelable dialog that reports the user's answer to an update prompt on the shared EventBus.
 * Tapping confirm posts BooleanEvent(true) and leaves the dialog open, while tapping deny posts
 * BooleanEvent(false) and then cancels it. Because cancelable is turned off in onStart, the back
 * key and outside touches do not close it.
 */
package com.galrolin.features.splash.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import app.resources.ResourceIds
import com.jakewharton.rxbinding2.view.RxView
import com.galrolin.common.rx.EventBus
import com.galrolin.common.rx.events.BooleanEvent
import java.util.concurrent.TimeUnit

class UpdateAppDialog(context: Context, themeResId: Int,
                      private val rxBus: EventBus) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // throttleFirst lets the first click through and drops any further clicks within the next
        // 300 ms, so a double tap posts a single event.
        RxView.clicks(findViewById<Button>(ResourceIds.confirmUpdateButton))
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    rxBus.post(BooleanEvent(true), BooleanEvent::class.java)
                }

        RxView.clicks(findViewById<Button>(ResourceIds.denyUpdateButton))
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    rxBus.post(BooleanEvent(false), BooleanEvent::class.java)
                    // Cancelling happens after the post, so subscribers receive the false event
                    // before the dialog goes away.
                    cancel()
                }
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, so each showing ignores back presses and outside touches and
        // only the deny button closes it.
        setCancelable(false)
    }
}
