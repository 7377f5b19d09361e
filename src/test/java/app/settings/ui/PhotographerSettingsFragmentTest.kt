/*
 * Drives the settings page of PhotographerMainActivity for a signed-in user stored as a confirmed
 * photographer. setUp writes that user document before building the activity, so the page loads in
 * its photographer form, and row lays out the settings RecyclerView so its rows exist. One test
 * checks the three row titles and that the profile and terms rows start the edit screen and the
 * terms link. The other runs the switch-to-client dialog and checks the cleared flag, the stopped
 * location service, the started UserMainActivity and the finishing activity.
 */
package app.settings.ui

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import com.galrolin.device.services.update_photographer_location_service.UpdatePhotographerLocationForegroundService
import com.galrolin.features.photographer_main.views.PhotographerMainActivity
import com.galrolin.features.user_edit_personal_data.views.UserEditPersonalDataActivity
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
class PhotographerSettingsFragmentTest {

    private lateinit var app: Application
    private lateinit var uid: String
    private lateinit var activity: PhotographerMainActivity

    @Before
    fun setUp() {
        TestEnv.reset()
        app = RuntimeEnvironment.getApplication()
        uid = Sessions.signIn()
        // This is written before the activity is built, so the first load sees isPhotographer and
        // isConfirmed both true.
        FirebaseFirestore.getInstance().document("users/$uid").set(mapOf("fullName" to "Pia Photo", "email" to "pia@example.com",
            "phone" to "+15550101", "isPhotographer" to true, "isConfirmed" to true))
        activity = Robolectric.buildActivity(PhotographerMainActivity::class.java).setup().get()
        TestEnv.idle()
    }

    /**
     * Without measure and layout the RecyclerView has no attached children, and getChildAt would
     * return null.
     */
    private fun row(i: Int) = activity.findViewById<RecyclerView>(ResourceIds.settingsRecyclerView)
        .apply { measure(0, 0); layout(0, 0, 1000, 2000) }.getChildAt(i)

    @Test
    fun settingsRowsOpenTheProfileAndTheTerms() {
        assertEquals(listOf("My profile", "Switch to a client account", "Terms and conditions"),
            (0..2).map { row(it).findViewById<TextView>(ResourceIds.settingsRowTitle).text.toString() })
        // Drops intents queued while the activity was set up, so each nextStarted call returns the
        // intent started by the click just before it.
        shadowOf(app).clearNextStartedActivities()

        row(0).performClick()
        assertEquals(UserEditPersonalDataActivity::class.java.name, TestEnv.nextStarted().component!!.className)
        row(2).performClick()
        assertEquals("https://photoapp.example/terms-and-conditions", TestEnv.nextStarted().dataString)
    }

    @Test
    fun switchingToClientClearsTheFlagStopsSharingLocationAndOpensUserMain() {
        // Makes the ActivityManager report the location service as running, so the switch path
        // finds a running service to stop, which is checked later through nextStoppedService.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(app, UpdatePhotographerLocationForegroundService::class.java)
        }))
        shadowOf(app).clearNextStartedActivities()
        row(1).performClick()
        TestEnv.waitFor(what = "the switch-to-user dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The box is ticked before the only tap, so the first click already switches.
        dialog.findViewById<CheckBox>(ResourceIds.termsAndConditionsCheckBox).isChecked = true
        dialog.findViewById<Button>(ResourceIds.switchButton).performClick()

        assertEquals(UserMainActivity::class.java.name, TestEnv.nextStarted().component!!.className)
        // The flag must be stored as false; if the field were removed, this lookup would give null
        // and the check would fail.
        assertEquals(false, TestEnv.document("users/$uid")!!["isPhotographer"])
        assertEquals(UpdatePhotographerLocationForegroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
