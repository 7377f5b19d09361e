/*
 * Shows an incoming request in a dialog and turns its two buttons into bus events. onCreate
 * subscribes to clicks on both buttons, and onStart then stops the dialog from being cancelled by
 * back presses or outside touches. bindStatus fills the subtitle, name and photo into views it
 * looks up on each call, so the dialog's layout must be in place before it is used.
 */
package app.location.event

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import app.resources.ResourceIds
import com.jakewharton.rxbinding2.view.RxView
import com.galrolin.R
import com.galrolin.common.rx.EventBus
import com.galrolin.common.rx.events.RefreshIxrivelEvent
import com.galrolin.common.rx.events.ClearNearbyIxrivelEvent
import com.galrolin.data.models.PhotographerMainCurrentIxrivelStatus
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * Asks the photographer to accept or ignore a ixrivel request. Both answers are posted on
 * rxBus as events.
 */
class IxrivelRequestDialog(context: Context,
                                themeResId: Int,
                                private val rxBus: EventBus,
                                private val picasso: Picasso) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val ignoreButton = findViewById<Button>(ResourceIds.ignoreButton)
        // throttleFirst lets the first click through and drops the clicks that follow within 300
        // ms, so a double tap posts one event.
        RxView.clicks(ignoreButton)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Any> {
                    override fun accept(o: Any) {
                        // Ignore cancels the dialog before posting. Accept does not close it, so
                        // the dialog stays open after RefreshIxrivelEvent is posted.
                        cancel()
                        rxBus.post(ClearNearbyIxrivelEvent(), ClearNearbyIxrivelEvent::class.java)
                    }
                })

        val acceptButton = findViewById<Button>(ResourceIds.acceptPhotsessionButton)
        // Accept uses the same 300 ms throttle, so repeated taps on the still-open dialog post at
        // most one RefreshIxrivelEvent per window.
        RxView.clicks(acceptButton)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Any> {
                    override fun accept(o: Any) {
                        rxBus.post(RefreshIxrivelEvent(), RefreshIxrivelEvent::class.java)
                    }
                })
    }

    override fun onStart() {
        super.onStart()
        // With this set, within this class only the ignore button closes the dialog.
        setCancelable(false)
    }

    fun bindStatus(status: PhotographerMainCurrentIxrivelStatus) {
        // userDistance is passed as the format argument of the request text string resource.
        findViewById<TextView>(ResourceIds.ixrivelRequestSubtitleTextview).text = context.getString(R.string.photographer_main_maps_fragment_ixrivel_request_text, status.userDistance)
        findViewById<TextView>(ResourceIds.userNameTextView).text = status.userName

        val userPhotoUrl = status.userPhotoUrl
        // An empty URL skips loading, so the image view keeps whatever it already shows.
        if (userPhotoUrl != "") {
            val request = picasso.load(userPhotoUrl)
            // noFade shows the loaded image at once, without Picasso's fade-in.
            request.noFade()
            request.into(findViewById<CircleImageView>(ResourceIds.userProfilePhotoImageView))
        }
    }

}
