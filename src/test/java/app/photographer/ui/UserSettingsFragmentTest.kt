/*
 * Drives the client settings page of UserMainActivity under Robolectric for a signed-in user. Each
 * test first writes that user's users/{uid} document, or leaves it out. open seeds the document
 * and waits for the invite row's subtitle, row lays out the settings RecyclerView so its children
 * exist, and opened drains the started-activity queue into started until an intent matches. Tests
 * then click rows and check the titles, the free-session count, the terms and share intents, the
 * load-error message, and the switch-to-photographer dialog, whose result is also checked in the
 * stored document.
 */
package app.photographer.ui

import android.app.Application
import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import com.galrolin.R
import com.galrolin.features.photographer_main.views.PhotographerMainActivity
import com.galrolin.features.photographer_waiting_list.views.PhotographerWaitingListActivity
import com.galrolin.features.user_main.views.UserMainActivity
import com.galrolin.testing.Sessions
import com.galrolin.testing.TestEnv
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UserSettingsFragmentTest {

    private lateinit var uid: String
    private lateinit var activity: UserMainActivity
    /**
     * Holds every intent read from the shadow application so far. Reading nextStartedActivity
     * removes it from the queue, so keeping it here lets a match seen in an earlier poll still be
     * returned later.
     */
    private val started = mutableListOf<Intent>()

    @Before
    fun setUp() {
        // The reset comes before sign-in, so each test starts from an empty store and a fresh uid,
        // which open then uses as the document path.
        TestEnv.reset()
        uid = Sessions.signIn()
    }

    /** Opens UserMain (settings are page 0) as a client with these invitees and waits for the counter. */
    private fun open(confirmed: Boolean = false, vararg invitees: Pair<String, String>) {
        // mapOf(*invitees) keeps the last status for a repeated address, and with no invitees
        // invitedFriends is an empty map. Because invitees is a vararg after confirmed, callers
        // that pass invitees must give confirmed positionally, as in open(false, ...).
        FirebaseFirestore.getInstance().document("users/$uid").set(mapOf("fullName" to "Ann Client", "email" to "ann@example.com",
            "phone" to "+15550100", "isConfirmed" to confirmed, "invitedFriends" to mapOf(*invitees)))
        activity = Robolectric.buildActivity(UserMainActivity::class.java).setup().get()
        // Row 3 is the invite row, and its subtitle stays empty until the user document has
        // loaded, so waiting on it means later title and subtitle checks see loaded data.
        TestEnv.waitFor(what = "the rows") { row(3).findViewById<TextView>(ResourceIds.settingsRowSubtitle).text.isNotEmpty() }
    }

    /**
     * A RecyclerView creates child views only during layout, so it is measured and laid out at
     * 1000 by 2000 before getChildAt. The index i is the i-th attached row, which matches the
     * adapter position only while the list is unscrolled.
     */
    private fun row(i: Int) = activity.findViewById<RecyclerView>(ResourceIds.settingsRecyclerView)
        .apply { measure(0, 0); layout(0, 0, 1000, 2000) }.getChildAt(i)

    private fun title(i: Int) = row(i).findViewById<TextView>(ResourceIds.settingsRowTitle).text.toString()

    /** Waits until the app starts an activity for which [match] holds, and returns its intent. */
    private fun opened(match: (Intent) -> Boolean): Intent {
        val app = RuntimeEnvironment.getApplication() as Application
        TestEnv.waitFor(what = "an activity") {
            // generateSequence stops at the first null, so each poll empties whatever the shadow
            // has queued since the last one.
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            started.any(match)
        }
        return started.first(match)
    }

    private fun opens(cls: Class<*>) = opened { it.component?.className == cls.name }

    @Test
    fun settingsListRowsWithFreeSessionCountAndOpenTheTerms() {
        open(false, "a@example.com" to "requested_ixrivel", "b@example.com" to "signed_up", "c@example.com" to "requested_ixrivel")
        assertEquals(listOf("My profile", "Become a photographer", "Terms and conditions", "Invite friends"), (0..3).map { title(it) })
        // Two of the three invitees are requested_ixrivel, which gives the expected count of 2;
        // the signed_up one is not counted.
        assertEquals("Free photo sessions left: 2", row(3).findViewById<TextView>(ResourceIds.settingsRowSubtitle).text.toString())

        row(2).performClick()
        assertEquals("https://studio.example/terms-and-conditions", opened { it.action == Intent.ACTION_VIEW }.dataString)
    }

    @Test
    fun withoutRequestedSessionsTheInviteRowShowsThePlainSubtitle() {
        open(false, "b@example.com" to "signed_up")
        assertEquals("Invite friends and get free photo sessions", row(3).findViewById<TextView>(ResourceIds.settingsRowSubtitle).text.toString())
    }

    @Test
    fun inviteFriendsSharesTheUsersEmailAndTheStoreLink() {
        open()
        row(3).performClick()
        // The share goes through a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT.
        val send = opened { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // Only the email prefix and the store-link suffix are pinned, each with its separating
        // space; the text between them may change without breaking the test.
        assertTrue(text, text.startsWith("ann@example.com ") && text.endsWith(" https://play.google.com/store/apps/details?id=com.galrolin"))
    }

    @Test
    fun aUserThatCannotBeLoadedShowsTheErrorInsteadOfCrashing() {
        // no users/{uid} document: every load of the settings' user fails
        activity = Robolectric.buildActivity(UserMainActivity::class.java).setup().get()
        // Passes once the generic error text appears anywhere in the window's view tree, so the
        // activity has to survive the failed load for the test to end.
        TestEnv.waitFor(what = "the error") { Sessions.shows(activity.window.decorView, activity.getString(R.string.generic_error_text)) }
    }

    /** Ticks the terms box in the switch dialog (after one tap without it, which does nothing) and switches. */
    private fun switchToPhotographer() {
        row(1).performClick()
        TestEnv.waitFor(what = "the dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Button>(ResourceIds.switchButton).performClick()
        TestEnv.idle()
        // The first tap, with the box unticked, must leave the dialog showing and still
        // cancelable.
        assertTrue(dialog.isShowing && shadowOf(dialog).isCancelable)
        dialog.findViewById<CheckBox>(ResourceIds.termsAndConditionsCheckBox).isChecked = true
        Thread.sleep(1000) // past the button's 300 ms throttle
        dialog.findViewById<Button>(ResourceIds.switchButton).performClick()
    }

    @Test
    fun becomingAPhotographerMarksTheUserAndOpensTheWaitingList() {
        open()
        switchToPhotographer()
        opens(PhotographerWaitingListActivity::class.java)
        // The switch is checked both in the stored user document and by the activity finishing
        // after it opens the waiting list.
        assertEquals(true, TestEnv.document("users/$uid")!!["isPhotographer"])
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anAlreadyConfirmedUserSwitchesStraightToPhotographerMain() {
        // With isConfirmed true, the same dialog steps must open PhotographerMainActivity instead
        // of the waiting list.
        open(confirmed = true)
        switchToPhotographer()
        opens(PhotographerMainActivity::class.java)
    }
}
