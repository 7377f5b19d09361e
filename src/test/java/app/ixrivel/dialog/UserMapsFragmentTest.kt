/*
 * Runs the client's map screen under Robolectric against the local store, storage and push server,
 * and plays the photographer's side by writing user and session documents directly. Each test
 * resets the environment and gives the signed-in client a profile and location permission. It then
 * calls startMap, which builds UserMainActivity, captures the GoogleMap and feeds one simulated
 * fix. Documents written before or after that move the screen through its states. The tests wait
 * on stored fields, shown texts, dialogs and received pushes, and waitFor caps each wait at 15 s.
 */
package app.ixrivel.dialog

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.galrolin.R
import com.galrolin.features.user_main.views.UserMainActivity
import com.galrolin.testing.TestEnv
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.GeoPoint
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.fcm.LocalFcmServer
import java.util.Date

/** The client's map (UserMainActivity page 1): the photographer's side is played by documents written to the store. */
@RunWith(RobolectricTestRunner::class)
class UserMapsFragmentTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so getInstance is called on every use instead of once when the test object is
     * built.
     */
    private val db get() = FirebaseFirestore.getInstance()
    private lateinit var uid: String
    private lateinit var screen: ActivityController<UserMainActivity>
    private lateinit var activity: UserMainActivity
    private lateinit var fragment: UserMapsFragment
    private lateinit var map: GoogleMap

    @Before
    fun setUp() {
        TestEnv.reset()
        uid = FirebaseAuth.getInstance().currentUser!!.uid
        // Each test's client starts with a name and a phone; a test that needs other fields
        // replaces this document with set.
        db.document("users/$uid").set(mapOf("fullName" to "Ann", "phone" to "+100"))
        // Both permissions are granted up front; the permission test denies fine location again
        // before it starts the map.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** Leaving the screen stops its streams (an earlier test's would otherwise go on answering this one's documents). */
    @After
    fun tearDown() {
        if (this::screen.isInitialized) screen.pause().stop().destroy()
    }

    /**
     * A null position skips the fix, for tests that must go through the permission flow before any
     * location exists.
     */
    private fun startMap(at: Pair<Double, Double>? = 52.0 to 13.0) {
        screen = Robolectric.buildActivity(UserMainActivity::class.java).setup()
        activity = screen.get()
        fragment = activity.supportFragmentManager.fragments.filterIsInstance<UserMapsFragment>().single()
        (fragment.childFragmentManager.findFragmentById(R.id.googleMapContainer) as SupportMapFragment).getMapAsync { map = it }
        TestEnv.idle()
        // The fix is stamped with the current wall-clock time at the given latitude and longitude.
        if (at != null) shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = at.first; longitude = at.second; time = System.currentTimeMillis() })
    }

    /**
     * All photographers share longitude 13.0, so latitude alone sets their distance: from the
     * client at 52.0, 52.01 is about 1.1 km away and 52.1 about 11 km.
     */
    private fun photographer(id: String, lat: Double, vararg fields: Pair<String, Any>) {
        // The defaults describe an online, free photographer; adding fields replaces a default
        // that has the same key, as isOnline to false does.
        db.document("users/$id").set(mapOf("fullName" to "Phil", "phone" to "+200", "isPhotographer" to true,
            "isOnline" to true, "availableIxrivelNearbyId" to "", "l" to GeoPoint(lat, 13.0)) + fields)
        // A one-byte profile photo, so an object exists under the photographer's storage path.
        FirebaseStorage.getInstance().getReference("profile_photos/$id").putBytes(byteArrayOf(1))
    }

    /**
     * add lets the store choose the id, which is returned from the completed task; extra fields
     * replace defaults of the same key.
     */
    private fun session(status: String, vararg fields: Pair<String, Any>): String =
        db.collection("photosessions").add(mapOf("userId" to uid, "photographerId" to "", "status" to status,
            "createdAt" to Timestamp.now()) + fields).result!!.id

    /**
     * The product is taken as Long; ago(27) gives a timestamp 27000 ms before now.
     */
    private fun ago(seconds: Int) = Timestamp(Date(System.currentTimeMillis() - seconds * 1000L))
    private fun field(path: String, name: String) = TestEnv.document(path)!![name]
    private fun <T : View> view(id: Int): T = fragment.requireView().findViewById(id)
    private fun click(id: Int) { view<View>(id).performClick(); TestEnv.idle() }
    private fun pushedTo() = LocalFcmServer.received().map { it.topic }

    /**
     * Walks the view tree depth first and matches only a shown TextView whose text equals the
     * string exactly, so hidden snackbars or dialogs do not count.
     */
    private fun shows(text: String, root: View = activity.window.decorView): Boolean = when (root) {
        is TextView -> root.text.toString() == text && root.isShown
        is ViewGroup -> (0 until root.childCount).any { shows(text, root.getChildAt(it)) }
        else -> false
    }

    /**
     * Every wait in this class allows up to 15000 ms.
     */
    private fun waitFor(what: String, done: () -> Boolean) = TestEnv.waitFor(15000, what, done)
    private fun waitForStatus(id: String, status: String) = waitFor(status) { field("photosessions/$id", "status") == status }

    @Test
    fun ownPositionIsPinnedAndPartnersAreListedByDemand() {
        startMap()
        // The first marker is the client's own pin at the simulated latitude.
        waitFor("the user pin") { map.markers.isNotEmpty() }
        assertEquals(52.0, map.markers[0].position.latitude, 1e-9)
        assertEquals(15f, map.cameraZoom)

        val list = view<RecyclerView>(R.id.partnersRecyclerView)
        // Both conditions are needed, because the adapter can report 3 items before any row has
        // been laid out.
        waitFor("the partners") { list.adapter!!.itemCount == 3 && list.childCount > 0 }
        assertEquals("12", list.getChildAt(0).findViewById<TextView>(R.id.photoDemandNumberTextView).text.toString())
        // Tapping a partner row opens the details sheet, and the sheet's link must start a VIEW
        // intent for the partner's web address.
        list.getChildAt(0).performClick()
        TestEnv.idle()
        val sheet = fragment.partnerDetailsBottomSheetDialog
        assertTrue(sheet.isShowing)
        assertEquals("Harbour Cafe", sheet.findViewById<TextView>(R.id.partnerNameTextView)!!.text.toString())
        sheet.findViewById<TextView>(R.id.partnerUrlTextView)!!.performClick()
        TestEnv.idle()
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.com/harbour-cafe", browser.dataString)
    }

    @Test
    fun neverAskAgainOpensTheAppSettingsAndLocationOffAsksForTheLocationSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // No fix is fed, so the flow starts from the permission request that opening the map
        // triggers.
        startMap(at = null)
        // Robolectric records the system permission request as a started activity with the
        // REQUEST_PERMISSIONS action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).nextStartedActivity.action)
        // The result is delivered by hand, with request code 1 and a denial.
        fragment.onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        TestEnv.idle()
        val dialog = fragment.locationMissingPermissionDialog
        assertTrue(dialog.isShowing)
        // The dialog's positive button must open this app's details page in the system settings.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestEnv.idle()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)

        // coming back having allowed approximate location only is no grant: the settings are offered again
        TestEnv.allowApproximateLocationOnly(fragment)
        assertTrue(dialog.isShowing)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Permission is now granted but location is off, so a granted result must lead to the
        // location settings, started for a result.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        fragment.onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor("the location settings") {
            shadowOf(activity).peekNextStartedActivityForResult()?.intent?.action == Settings.ACTION_LOCATION_SOURCE_SETTINGS }
        // declining to turn location on is not taken for location on (which would ask again at once)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // The one-second pause and the idle give a repeated settings request time to appear, so
        // its absence below is meaningful.
        Thread.sleep(1000)
        TestEnv.idle()
        assertNotEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).peekNextStartedActivityForResult()?.intent?.action)
    }

    @Test
    fun requestCreatesAnInitialSessionAndTellsTheInviter() {
        // The inviter starts with an empty invitedFriends map; after the request, the map must
        // hold exactly the client's id mapped to requested_ixrivel.
        db.document("users/inviter").set(mapOf("fullName" to "Ivy", "invitedFriends" to mapOf<String, String>()))
        // set replaces the client's document, so it now names the inviter and no longer has a
        // phone.
        db.document("users/$uid").set(mapOf("fullName" to "Ann", "invitedBy" to "inviter"))
        startMap()
        click(R.id.requestPhotoShootButton)
        waitFor("the session") { db.collection("photosessions").get().result!!.documents.isNotEmpty() }
        // single() requires that one tap creates exactly one session.
        val created = db.collection("photosessions").get().result!!.documents.single().data!!
        assertEquals(uid, created["userId"])
        assertEquals("initial", created["status"])
        assertEquals(mapOf(uid to "requested_ixrivel"), field("users/inviter", "invitedFriends"))
    }

    @Test
    fun initialSessionGoesToOnlineFreePhotographersWithinTheRadius() {
        // near is about 1.1 km away and far about 11 km. offline and busy sit at near's distance
        // but are excluded by isOnline and by a non-empty availableIxrivelNearbyId.
        photographer("near", 52.01)
        photographer("far", 52.1)
        photographer("offline", 52.01, "isOnline" to false)
        photographer("busy", 52.01, "availableIxrivelNearbyId" to "other")
        startMap()
        val id = session("initial")
        // Dispatch writes the session id into the chosen photographer's availableIxrivelNearbyId.
        waitFor("the dispatch") { field("users/near", "availableIxrivelNearbyId") == id }
        waitFor("the push") { pushedTo().isNotEmpty() }
        // Pushes go to a topic equal to the photographer's id, and only near may receive one.
        assertEquals(listOf("near"), pushedTo())
        assertEquals("", field("users/far", "availableIxrivelNearbyId"))
        // The search overlay stays up while the request is pending.
        assertTrue(fragment.requestPhotoShootDialog.isShowing)
    }

    @Test
    fun searchTimesOutWithNoPhotographersResponded() {
        startMap()
        // The session is backdated by 27 s so that the search runs out within the wait; near
        // already holds this session, as if it had been offered it.
        val id = session("initial", "createdAt" to ago(27))
        photographer("near", 52.01, "availableIxrivelNearbyId" to id)
        waitForStatus(id, "no_photographers_responded")
        waitFor("the snackbar") { shows("No photographers responded. Please try again.") }
        // A timed-out search releases the photographer it was offered to, closes the overlay and
        // shows the request button again.
        assertEquals("", field("users/near", "availableIxrivelNearbyId"))
        assertFalse(fragment.requestPhotoShootDialog.isShowing)
        assertEquals(View.VISIBLE, view<Button>(R.id.requestPhotoShootButton).visibility)
    }

    @Test
    fun cancelFromTheStatusCardTellsThePhotographer() {
        // The session exists before the screen opens, so the status card must appear from the
        // stored state alone.
        val id = session("waiting_photographer", "photographerId" to "p1")
        photographer("p1", 52.01, "availableIxrivelNearbyId" to id)
        startMap()
        waitFor("the status card") { view<View>(R.id.ixrivelStatusView).isShown }
        click(R.id.cancelIxrivelStatusButton)
        waitForStatus(id, "user_canceled")
        // Only p1, the assigned photographer, may receive the cancel push.
        waitFor("the push") { pushedTo() == listOf("p1") }
        waitFor("the snackbar") { shows("The photo session was canceled.") }
        assertEquals("", field("users/p1", "availableIxrivelNearbyId"))
    }

    @Test
    fun cancelFromTheSearchOverlay() {
        startMap()
        val id = session("initial")
        waitFor("the search overlay") { fragment.requestPhotoShootDialog.isShowing }
        // The overlay's own cancel button must reach the same user_canceled status as the status
        // card.
        fragment.requestPhotoShootDialog.findViewById<Button>(R.id.cancelButton).performClick()
        waitForStatus(id, "user_canceled")
        waitFor("the overlay to close") { !fragment.requestPhotoShootDialog.isShowing }
    }

    @Test
    fun followsThePhotographerOnTheWayAndCallsThem() {
        photographer("p1", 52.01)
        session("waiting_photographer", "photographerId" to "p1")
        startMap()
        waitFor("the status card") { view<View>(R.id.ixrivelStatusView).isShown }
        assertEquals("Phil", view<TextView>(R.id.photographerNameTextView).text.toString())
        // The regex accepts both min and mins.
        assertTrue(view<TextView>(R.id.ixrivelStatusTextView).text.matches(Regex("Your photographer is \\d+ min(s)? away")))
        // The route runs from the client's fix at 52.0 to the photographer's stored position at
        // 52.01.
        assertEquals(listOf(52.0, 52.01), map.polylines.single().points.map { it.latitude })
        // While the client waits, the affirmative button dials the photographer's stored phone.
        click(R.id.affirmativeIxrivelStatusButton)
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+200", dial.dataString)
    }

    @Test
    fun countdownRunsAndFinishTellsThePhotographer() {
        photographer("p1", 52.01)
        // The session started 5 s ago, so the clock must show 59 whole minutes plus some seconds.
        val id = session("in_progress", "photographerId" to "p1", "startedAt" to ago(5))
        startMap()
        waitFor("the countdown") { view<TextView>(R.id.ixrivelStatusTextView).text.startsWith("Time left: 59:") }
        click(R.id.affirmativeIxrivelStatusButton)
        // Finishing from the client's side writes photoshoot_finished_seen_by_user and pushes to
        // the photographer.
        waitForStatus(id, "photoshoot_finished_seen_by_user")
        waitFor("the push") { pushedTo() == listOf("p1") }
        waitFor("the finished dialog") { fragment.photoShootIsFinishedDialog.isShowing }
    }

    @Test
    fun photographersFinishAndCancelAreAcknowledged() {
        // A finish by the photographer is moved on to waiting_photos as soon as the client's map
        // sees it, and the finished dialog shows.
        val finished = session("photoshoot_finished_seen_by_photographer", "photographerId" to "p1")
        startMap()
        waitForStatus(finished, "waiting_photos")
        waitFor("the finished dialog") { fragment.photoShootIsFinishedDialog.isShowing }

        val canceled = session("photographer_canceled", "photographerId" to "p1")
        // A cancel by the photographer is marked photographer_canceled_seen and announced in a
        // snackbar.
        waitForStatus(canceled, "photographer_canceled_seen")
        waitFor("the snackbar") { shows("The photo session was canceled.") }
    }

    @Test
    fun expiredRequestAndOverrunSessionAreClosedWhenSeen() {
        startMap()
        // A request created 31 s ago is closed as no_photographers_responded once the screen sees
        // it.
        val request = session("initial", "createdAt" to ago(31))
        waitForStatus(request, "no_photographers_responded")
        // A session started 3600 s ago is saved as photoshoot_finished, and no status card
        // remains.
        val overrun = session("in_progress", "photographerId" to "p1", "startedAt" to ago(3600))
        waitForStatus(overrun, "photoshoot_finished")
        assertFalse(view<View>(R.id.ixrivelStatusView).isShown)
    }
}
