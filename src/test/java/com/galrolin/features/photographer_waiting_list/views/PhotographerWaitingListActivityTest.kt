/*
 * Covers the waiting-list screen shown to an unconfirmed photographer. On the first visit it sends
 * one push to the admin topic and records that in a preference flag, so later visits send none. A
 * link switches to the regular user screen. A confirmation written to users/{uid} while the screen
 * is open routes to the photographer main screen. When the user document cannot be loaded, the
 * screen retries for a bounded time and then stays on the generic error.
 */
package com.galrolin.features.photographer_waiting_list.views

import android.preference.PreferenceManager
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.admin.state.NavigationEvent
import app.admin.state.target.NavigationTarget
import app.admin.viewmodel.AdminViewModel
import com.galrolin.R
import com.galrolin.features.photographer_main.views.PhotographerMainActivity
import com.galrolin.features.user_main.views.UserMainActivity
import com.galrolin.testing.Sessions
import com.galrolin.testing.TestEnv
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.fcm.LocalFcmServer

@RunWith(RobolectricTestRunner::class)
class PhotographerWaitingListActivityTest {

    @Before
    fun setUp() = TestEnv.reset()

    @Test
    fun adminIsNotifiedOnceAndConfirmationOpensPhotographerMainWhileTheLinkOpensUserMain() {
        val user = FirebaseFirestore.getInstance().document("users/${FirebaseAuth.getInstance().currentUser!!.uid}")
        user.set(mapOf("fullName" to "Bob", "isPhotographer" to true))
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

        val first = Robolectric.buildActivity(PhotographerWaitingListActivity::class.java).setup().get()
        TestEnv.waitFor(what = "the admin push to be recorded") {
            // The flag is set once the push has been sent, so it marks the point at which
            // LocalFcmServer holds the request.
            prefs.getBoolean("did_send_notification_to_admin_for_registration_as_a_photographer", false)
        }
        val push = LocalFcmServer.received().single()
        assertEquals("admin", push.topic)
        assertEquals("Bob has just registered as photographer.", push.body.getJSONObject("data").getString("message"))
        first.findViewById<View>(R.id.switchToRegularUserTextView).performClick()
        assertEquals(UserMainActivity::class.java.name, TestEnv.nextStarted().component?.className)
        assertTrue(first.isFinishing)

        val second = Robolectric.buildActivity(PhotographerWaitingListActivity::class.java).setup().get()
        // Writing isConfirmed true while the second screen listens must route it onward. The flag
        // from the first visit prevents a second push, so the received count stays at 1.
        user.set(mapOf("fullName" to "Bob", "isPhotographer" to true, "isConfirmed" to true))
        assertEquals(PhotographerMainActivity::class.java.name, TestEnv.nextStarted().component?.className)
        assertTrue(second.isFinishing)
        assertEquals(1, LocalFcmServer.received().size)
    }

    @Test
    fun aUserThatCannotBeLoadedIsRetriedAWhileAndThenLeftWithItsError() {
        // no users/{uid} document, and the admin was told on an earlier visit
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("did_send_notification_to_admin_for_registration_as_a_photographer", true).commit()
        val screen = Robolectric.buildActivity(PhotographerWaitingListActivity::class.java).setup().get()
        val errors = mutableListOf<NavigationEvent>()
        // Collects the error events the view model publishes, so the test can show that they stop
        // arriving.
        ViewModelProviders.of(screen).get(AdminViewModel::class.java).data.observeForever { if (it.target == NavigationTarget.ON_ERROR) errors += it }
        val settle = { repeat(100) { TestEnv.idle(); Thread.sleep(10) } } // far longer than the retries take
        settle()
        // The number of errors after the first second. If retries never ended, the second settle
        // would add more and the equality below would fail.
        val shown = errors.size
        settle()
        assertTrue(shown > 0)
        assertEquals(shown, errors.size)
        assertTrue(Sessions.shows(screen.window.decorView, screen.getString(R.string.generic_error_text)))
    }
}
