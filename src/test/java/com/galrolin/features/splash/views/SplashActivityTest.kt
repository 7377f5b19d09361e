/*
 * Checks how the splash screen routes once signed in with a Google account, and covers its offline
 * and update paths. The route depends on the users/{uid} document: no document, a photographer
 * with an empty name, a client, a confirmed photographer and an unconfirmed one each open a
 * different screen. With the network off, the screen shows the no-internet snackbar and routes
 * once the network is back. A higher appVersion in settings/settings brings up an update dialog
 * whose buttons either open the store listing or go on to the welcome screen.
 */
package com.galrolin.features.splash.views

import android.widget.Button
import app.firebase.AuthSession
import com.galrolin.R
import com.galrolin.features.photographer_main.views.PhotographerMainActivity
import com.galrolin.features.photographer_personal_data_input.views.PhotographerPersonalDataInputActivity
import com.galrolin.features.photographer_waiting_list.views.PhotographerWaitingListActivity
import com.galrolin.features.user_main.views.UserMainActivity
import com.galrolin.features.user_personal_data_input.views.UserPersonalDataInputActivity
import com.galrolin.features.welcome.views.WelcomeActivity
import com.galrolin.testing.Sessions
import com.galrolin.testing.TestEnv
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val db get() = FirebaseFirestore.getInstance()

    @Before
    fun setUp() = TestEnv.reset()

    /** A Google account (not anonymous), once the session publishes its uid. */
    private fun signInWithGoogle(): String {
        val uid = FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("account-1", null)).result!!.user!!.uid
        // Waits until the session stream reports the new uid before any launch.
        TestEnv.waitFor(what = "the session uid") { AuthSession.obtain().observeUserId().blockingFirst() == uid }
        return uid
    }

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun routesBySignInAndUserDocument() {
        val user = db.document("users/${signInWithGoogle()}")
        val routes = listOf(
            null to UserPersonalDataInputActivity::class.java,
            mapOf("fullName" to "", "isPhotographer" to true) to PhotographerPersonalDataInputActivity::class.java,
            mapOf("fullName" to "Ann", "isPhotographer" to false) to UserMainActivity::class.java,
            mapOf("fullName" to "Ann", "isPhotographer" to true, "isConfirmed" to true) to PhotographerMainActivity::class.java,
            mapOf("fullName" to "Ann", "isPhotographer" to true, "isConfirmed" to false) to PhotographerWaitingListActivity::class.java)
        for ((document, screen) in routes) {
            // set replaces the document on each pass. The null case comes first, so the first
            // launch sees no document at all.
            document?.let { user.set(it) }
            launch()
            // The failure message names the document whose route was wrong.
            assertEquals("route for $document", screen.name, TestEnv.nextStarted().component?.className)
        }
    }

    @Test
    fun offlineLaunchShowsItsSnackbarAndRetries() {
        signInWithGoogle()
        db.disableNetwork()
        val splash = launch()
        val offline = splash.getString(R.string.no_internet_error)
        TestEnv.waitFor(what = "the offline snackbar") { Sessions.shows(splash.window.decorView, offline) }

        db.enableNetwork()
        // There is no relaunch: re-enabling the network alone lets the waiting splash screen
        // route, to the form because no user document exists.
        assertEquals(UserPersonalDataInputActivity::class.java.name, TestEnv.nextStarted().component?.className)
    }

    @Test
    fun newerStoreVersionAsksToUpdateThenOpensStoreOrGoesOn() {
        // Writes a stored version that the test expects to exceed the app's own, so the update
        // dialog appears.
        db.document("settings/settings").set(mapOf("appVersion" to 4))
        launch()
        TestEnv.waitFor(what = "the update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()

        dialog.findViewById<Button>(R.id.confirmUpdateButton).performClick()
        assertEquals("market://details?id=com.galrolin", TestEnv.nextStarted().dataString)

        // Confirm leaves the dialog usable, so deny can be tapped after it; deny routes to the
        // welcome screen and dismisses the dialog.
        dialog.findViewById<Button>(R.id.denyUpdateButton).performClick()
        assertEquals(WelcomeActivity::class.java.name, TestEnv.nextStarted().component?.className)
        assertFalse(dialog.isShowing)
    }
}
