/*
 * Runs the social sign-in screen as opened from the welcome screen and hands it the provider
 * activity's result through receiveResult. For a new client, the provider account is linked to the
 * existing anonymous user, keeping its uid, and the user form opens prefilled from the account. A
 * returning photographer is signed in to the existing uid and routed to the waiting list. A
 * cancelled sign-in shows the generic error and leaves the user anonymous.
 */
package com.galrolin.features.social_sign_in.views

import android.app.Activity
import android.view.View
import com.facebook.login.LoginManager
import com.galrolin.R
import com.galrolin.features.photographer_waiting_list.views.PhotographerWaitingListActivity
import com.galrolin.features.user_personal_data_input.views.UserPersonalDataInputActivity
import com.galrolin.features.welcome.views.WelcomeActivity
import com.galrolin.testing.Sessions
import com.galrolin.testing.TestEnv
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SocialSignInActivityTest {

    /**
     * A getter, so each use calls getInstance() again rather than keeping an instance fetched when
     * the test object was built, which happens before setUp runs.
     */
    private val auth get() = FirebaseAuth.getInstance()

    @Before
    fun setUp() = TestEnv.reset()

    /** Taps [button] on Welcome and opens the sign-in screen it asks for. */
    private fun signInScreenFrom(button: Int): SocialSignInActivity {
        Robolectric.buildActivity(WelcomeActivity::class.java).setup().get().findViewById<View>(button).performClick()
        // The welcome button only records a start. This builds the sign-in screen from that
        // recorded intent, so the extras the button chose reach the screen.
        return Robolectric.buildActivity(SocialSignInActivity::class.java, TestEnv.nextStarted()).setup().get()
    }

    @Test
    fun newClientLinksGoogleAccountAndGetsTheFormFilledIn() {
        val anonymousUid = auth.currentUser!!.uid
        val screen = signInScreenFrom(R.id.startAsUserButton)
        screen.findViewById<View>(R.id.googleOverlay).performClick()
        // Answers the provider activity that the overlay started with a successful result for that
        // account.
        shadowOf(screen).receiveResult(TestEnv.nextStarted(), Activity.RESULT_OK,
            GoogleSignIn.resultIntent("google-ann", "ann@example.com", "Ann Lee"))

        val form = TestEnv.nextStarted()
        assertEquals(UserPersonalDataInputActivity::class.java.name, form.component?.className)
        assertEquals("Ann Lee", form.getStringExtra("user_input_personal_data_activity_name_key"))
        assertEquals("ann@example.com", form.getStringExtra("user_input_personal_data_activity_email_key"))
        // The account carries no phone, so the form receives an empty string for it.
        assertEquals("", form.getStringExtra("user_input_personal_data_activity_phone_key"))
        // Same uid but no longer anonymous: the account was linked to the anonymous user, not
        // swapped for a new one.
        assertEquals(anonymousUid, auth.currentUser!!.uid)
        assertFalse(auth.currentUser!!.isAnonymous)
    }

    @Test
    fun registeredPhotographerSignsInWithFacebookAndWaitsForConfirmation() {
        val uid = auth.signInWithCredential(FacebookAuthProvider.getCredential("facebook-bob")).result!!.user!!.uid
        FirebaseFirestore.getInstance().document("users/$uid").set(mapOf("fullName" to "Bob", "isPhotographer" to true))
        // Returns to an anonymous session, as on a fresh launch, so the screen has to sign in to
        // the existing account's uid itself.
        auth.signInAnonymously()
        TestEnv.idle()

        val screen = signInScreenFrom(R.id.switchToPhotographerTextView)
        screen.findViewById<View>(R.id.facebookOverlay).performClick()
        shadowOf(screen).receiveResult(TestEnv.nextStarted(), Activity.RESULT_OK, LoginManager.resultIntent("facebook-bob", "bob"))

        assertEquals(PhotographerWaitingListActivity::class.java.name, TestEnv.nextStarted().component?.className)
        assertEquals(uid, auth.currentUser!!.uid)
    }

    @Test
    fun cancelledSignInShowsItsMessage() {
        val screen = Robolectric.buildActivity(SocialSignInActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.googleOverlay).performClick()
        shadowOf(screen).receiveResult(TestEnv.nextStarted(), Activity.RESULT_CANCELED, null)

        TestEnv.waitFor(what = "the message") { Sessions.shows(screen.window.decorView, screen.getString(R.string.generic_error_text)) }
        // The loader must be hidden again after the failure.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.loaderView).visibility)
        assertTrue(auth.currentUser!!.isAnonymous)
    }
}
