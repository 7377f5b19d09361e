/*
 * Runs the photographer's map screen under Robolectric against the local store, storage and push
 * server, and plays the client's side by writing the client's user document and session s1
 * directly. setUp signs in, grants location, enables GPS and stores the client's profile, photo
 * and position. open then writes the photographer's own document, builds PhotographerMainActivity,
 * captures the GoogleMap and feeds a first fix. Tests move a session through its statuses from
 * either side and check the stored fields, the cards and buttons, the ring player, started intents
 * and pushes to the client's topic.
 */
package app.location.event

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.resources.ResourceIds
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.galrolin.R
import com.galrolin.device.services.update_photographer_location_service.UpdatePhotographerLocationForegroundService
import com.galrolin.features.photographer_main.views.PhotographerMainActivity
import com.galrolin.testing.TestEnv
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.GeoPoint
import com.google.firebase.firestore.SetOptions
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.storage.FirebaseStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.fcm.LocalFcmServer

/** The photographer's map (PhotographerMainActivity page 1): the client's side is played by documents written to the store. */
@RunWith(RobolectricTestRunner::class)
class PhotographerMainMapFragmentTest {

    private lateinit var app: Application
    private lateinit var uid: String
    private lateinit var fragment: PhotographerMainMapFragment
    private lateinit var map: GoogleMap
    /**
     * Nullable rather than lateinit, so tearDown can skip tests that never opened the screen.
     */
    private var screen: ActivityController<PhotographerMainActivity>? = null

    @Before
    fun setUp() {
        TestEnv.reset()
        app = RuntimeEnvironment.getApplication()
        // The id is read only after sign-in completes, because the photographer's document and
        // topic are keyed by it.
        TestEnv.waitFor(what = "anonymous sign-in") { FirebaseAuth.getInstance().currentUser != null }
        uid = FirebaseAuth.getInstance().currentUser!!.uid
        // the ring player (MediaPlayer.create) needs media info under Robolectric
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // GPS is enabled explicitly; the permission test later switches location off to reach the
        // settings prompt.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // the client (the other side of every session): a profile, a photo and a stored position
        set("users/client1", "fullName" to "Ana Client", "phone" to "+100200", "l" to GeoPoint(52.3740, 4.8897))
        // Stores an 8-byte object under the client's profile photo path, so loads of that path
        // find an object.
        FirebaseStorage.getInstance().getReference("profile_photos/client1").putBytes(ByteArray(8))
    }

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
    }

    private fun set(path: String, vararg fields: Pair<String, Any>) {
        // set replaces the whole document, and for duplicate keys mapOf keeps the last pair, so
        // fields passed later win.
        FirebaseFirestore.getInstance().document(path).set(mapOf(*fields))
    }

    /**
     * Every session is s1 of client1; the extra fields come after the defaults and so can replace
     * them.
     */
    private fun session(status: String, vararg fields: Pair<String, Any>) = set("photosessions/s1",
        "userId" to "client1", "status" to status, "createdAt" to Timestamp.now(), *fields)

    /** Opens PhotographerMain as the signed-in photographer and gives the device its first fix. */
    private fun open(online: Boolean = true, nearbyId: String = "", fix: Boolean = true) {
        set("users/$uid", "fullName" to "Pia Photo", "isPhotographer" to true, "isConfirmed" to true,
            "isOnline" to online, "availableIxrivelNearbyId" to nearbyId)
        // The photographer's own document is written before the activity starts, so the first
        // snapshot already carries the online flag and nearby id the test asked for.
        screen = Robolectric.buildActivity(PhotographerMainActivity::class.java).setup()
        val activity = screen!!.get()
        fragment = activity.supportFragmentManager.fragments.filterIsInstance<PhotographerMainMapFragment>().single()
        (fragment.childFragmentManager.findFragmentById(R.id.googleMapContainer) as SupportMapFragment).getMapAsync { map = it }
        // Idling runs the map callback, so map is set before the first fix arrives.
        TestEnv.idle()
        // The first fix is at 52.37 and is minute 0 on the elapsed-time clock.
        if (fix) fix(52.3700, 0)
    }

    /** A device fix [minute] minutes after the first (the request lets one through every 30 s at most). */
    private fun fix(latitude: Double, minute: Long) = shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply {
            // Every fix shares the longitude and the 5 m accuracy; only latitude and elapsed time
            // vary.
            this.latitude = latitude; longitude = 4.8900; time = System.currentTimeMillis(); accuracy = 5f
            // Minute 1 gives 60000000000 ns, which is 60 s after the first fix and past the 30 s
            // spacing, so that fix is let through.
            elapsedRealtimeNanos = minute * 60_000_000_000L
        })

    private fun merge(path: String, vararg fields: Pair<String, Any>) {
        // A merge keeps the other fields, so a status or a nearby id can be written without wiping
        // the rest of the document.
        FirebaseFirestore.getInstance().document(path).set(mapOf(*fields), SetOptions.merge())
    }

    /** The client's side: its app writes the session's new status. */
    private fun clientWrites(status: String) = merge("photosessions/s1", "status" to status)

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as not visible.
     */
    private fun visible(id: Int) = fragment.requireView().findViewById<View>(id).visibility == View.VISIBLE

    private fun click(id: Int) = fragment.requireView().findViewById<Button>(id).performClick()

    private fun text(id: Int) = fragment.requireView().findViewById<TextView>(id).text.toString()

    private fun status() = TestEnv.document("photosessions/s1")!!["status"]

    /**
     * Null when no snackbar text view is present in the activity.
     */
    private fun snackbar() = screen!!.get().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * Matches a push on the client's topic whose body contains the localized title, so each check
     * names the event it expects.
     */
    private fun pushedToClient(title: Int) = LocalFcmServer.received().any {
        it.topic == "client1" && it.body.toString().contains(app.getString(title))
    }

    @Test
    fun startsOnTheMapPageAndRegistersTheFcmToken() {
        open()
        // Page 1, the map, must be current in both the pager and the bottom bar.
        assertEquals(1, screen!!.get().findViewById<ViewPager>(ResourceIds.viewPager).currentItem)
        assertEquals(1, screen!!.get().findViewById<AHBottomNavigation>(ResourceIds.bottomNavBar).currentItem)
        val token = FirebaseInstanceId.getInstance().instanceId.result!!.token
        // The topic is the photographer's uid, and the device's instance token must be stored as
        // fcmToken on its document.
        TestEnv.waitFor(what = "the topic") { FirebaseMessaging.subscribedTopicsForTests().contains(uid) }
        assertEquals(token, TestEnv.document("users/$uid")!!["fcmToken"])
    }

    @Test
    fun ownPositionIsPinnedAndPartnersAreListed() {
        open()
        // The camera must be centred on the first fix, 52.37.
        TestEnv.waitFor(what = "the own pin") { map.markers.isNotEmpty() && map.cameraTarget.latitude == 52.37 }
        assertEquals(15f, map.cameraZoom)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.partnersRecyclerView)
        TestEnv.waitFor(what = "the partners") { list.adapter!!.itemCount == 3 }
    }

    @Test
    fun neverAskAgainOpensTheAppSettingsAndLocationOffAsksForTheLocationSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        open(fix = false)
        // The permission request shows up as a started activity with the platform's
        // REQUEST_PERMISSIONS action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).nextStartedActivity.action)
        fragment.onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        TestEnv.idle()
        // The dialog is taken as the most recent one Robolectric has recorded.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestEnv.idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // coming back having allowed approximate location only is no grant: the settings are offered again
        TestEnv.allowApproximateLocationOnly(fragment)
        assertTrue(dialog.isShowing)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        fragment.onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        TestEnv.waitFor(what = "the location settings") {
            shadowOf(screen!!.get()).peekNextStartedActivityForResult()?.intent?.action == Settings.ACTION_LOCATION_SOURCE_SETTINGS }
        // declining to turn location on is not taken for location on (which would ask again at once)
        shadowOf(screen!!.get()).receiveResult(shadowOf(screen!!.get()).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // The pause and idle let a repeated settings request appear if there would be one, so its
        // absence below is meaningful.
        Thread.sleep(1000)
        TestEnv.idle()
        assertNotEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen!!.get()).peekNextStartedActivityForResult()?.intent?.action)
    }

    @Test
    fun goOnlineAndOfflineTogglesTheFlagAndTheLocationService() {
        // The photographer starts offline, so the button first offers to go online.
        open(online = false)
        TestEnv.waitFor(what = "go online button") { text(R.id.goOnlineOfflineButton) == "Go online" }
        click(R.id.goOnlineOfflineButton)
        // Both the stored flag and the button label must flip.
        TestEnv.waitFor(what = "online") { TestEnv.document("users/$uid")!!["isOnline"] == true && text(R.id.goOnlineOfflineButton) == "Go offline" }
        // Going online starts the location foreground service, and going offline must stop that
        // same service.
        assertEquals(UpdatePhotographerLocationForegroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        Thread.sleep(1000)
        click(R.id.goOnlineOfflineButton)
        TestEnv.waitFor(what = "offline") { TestEnv.document("users/$uid")!!["isOnline"] == false && text(R.id.goOnlineOfflineButton) == "Go online" }
        assertEquals(UpdatePhotographerLocationForegroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun incomingRequestRingsAndAcceptAssignsThePhotographer() {
        session("initial")
        set("users/p2", "isPhotographer" to true, "availableIxrivelNearbyId" to "s1")
        // Another photographer, p2, was offered the same session; opening with nearbyId s1 points
        // this photographer at it too.
        open(nearbyId = "s1")
        val dialog = fragment.ixrivelRequestDialog
        TestEnv.waitFor(what = "request dialog") { dialog.isShowing }
        // An incoming request starts the ring as well as the dialog.
        assertTrue(fragment.mediaPlayer.isPlaying)
        assertEquals("Ana Client", dialog.findViewById<TextView>(R.id.userNameTextView).text.toString())
        val subtitle = dialog.findViewById<TextView>(R.id.ixrivelRequestSubtitleTextview).text.toString()
        // The subtitle may read min or mins.
        assertTrue(subtitle, subtitle.matches(Regex("A client [0-9]+ mins? away wants a photo session.")))
        dialog.findViewById<Button>(R.id.acceptPhotsessionButton).performClick()
        // Accepting hides the dialog and shows the waiting card.
        TestEnv.waitFor(what = "waiting card") { visible(R.id.ixrivelStatusWaitingPhotographerView) && !dialog.isShowing }
        assertEquals("waiting_photographer", status())
        assertEquals(uid, TestEnv.document("photosessions/s1")!!["photographerId"])
        // Accepting releases any other photographer offered the same session, here p2.
        assertEquals("", TestEnv.document("users/p2")!!["availableIxrivelNearbyId"])
        // The ring stops once the request is accepted.
        assertFalse(fragment.mediaPlayer.isPlaying)
        TestEnv.waitFor(what = "accepted push") { pushedToClient(R.string.notification_photographer_ixrivel_request_accepted_title) }
    }

    /** Offers session s1 and taps [button] of its request dialog while the store is offline, until the error shows. */
    private fun tapOffline(button: Int): IxrivelRequestDialog {
        session("initial")
        open(nearbyId = "s1")
        val dialog = fragment.ixrivelRequestDialog
        TestEnv.waitFor(what = "request dialog") { dialog.isShowing }
        // The store is offline only for the tap, so the write fails and the no-internet snackbar
        // appears.
        FirebaseFirestore.getInstance().disableNetwork()
        dialog.findViewById<Button>(button).performClick()
        TestEnv.waitFor(what = "the error") { snackbar() == app.getString(R.string.no_internet_error) }
        FirebaseFirestore.getInstance().enableNetwork()
        // After reconnecting, the helper pauses one second before returning the dialog for the
        // caller's next tap.
        Thread.sleep(1000)
        return dialog
    }

    @Test
    fun anAcceptThatFailsOfflineShowsTheErrorAndCanBeTappedAgain() {
        // A failed accept must leave the dialog able to accept again once the network is back.
        tapOffline(R.id.acceptPhotsessionButton).findViewById<Button>(R.id.acceptPhotsessionButton).performClick()
        TestEnv.waitFor(what = "accepted") { status() == "waiting_photographer" }
    }

    @Test
    fun anIgnoreThatFailsOfflineShowsTheErrorAndTheNextRequestCanBeIgnored() {
        val dialog = tapOffline(R.id.ignoreButton)
        set("photosessions/s2", "userId" to "client1", "status" to "initial", "createdAt" to Timestamp.now())
        // The merge keeps the photographer's other fields while pointing it at a second request,
        // s2.
        merge("users/$uid", "availableIxrivelNearbyId" to "s2")
        // The same dialog instance must show again for the new request.
        TestEnv.waitFor(what = "the next request") { dialog.isShowing }
        dialog.findViewById<Button>(R.id.ignoreButton).performClick()
        // A failed ignore must not block ignoring the next request.
        TestEnv.waitFor(what = "nearby id cleared") { TestEnv.document("users/$uid")!!["availableIxrivelNearbyId"] == "" }
    }

    @Test
    fun ignoreClearsTheNearbyIdAndRecordsTheSession() {
        session("initial")
        open(nearbyId = "s1")
        val dialog = fragment.ixrivelRequestDialog
        TestEnv.waitFor(what = "request dialog") { dialog.isShowing }
        dialog.findViewById<Button>(R.id.ignoreButton).performClick()
        TestEnv.waitFor(what = "nearby id cleared") { TestEnv.document("users/$uid")!!["availableIxrivelNearbyId"] == "" }
        // Ignoring records the session id in ignoredPhotosessions.
        assertEquals(listOf("s1"), TestEnv.document("users/$uid")!!["ignoredPhotosessions"])
        TestEnv.waitFor(what = "ring stopped") { !fragment.mediaPlayer.isPlaying && !dialog.isShowing }
        // The session itself stays initial.
        assertEquals("initial", status())
    }

    @Test
    fun navigateOpensDirectionsAndCallOpensTheDialer() {
        session("waiting_photographer", "photographerId" to uid)
        open()
        TestEnv.waitFor(what = "waiting card") { visible(R.id.ixrivelStatusWaitingPhotographerView) && text(R.id.userNameTextView) == "Ana Client" }
        click(R.id.navigateButton)
        TestEnv.idle()
        val maps = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, maps.action)
        // The destination comes from the client's stored GeoPoint; 52.3740 prints as 52.374
        // because Double drops the trailing zero.
        assertEquals("http://maps.google.com/maps?daddr=52.374,4.8897", maps.dataString)
        click(R.id.contactIxrivelStatusButton)
        TestEnv.idle()
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The contact button dials the client's stored phone.
        assertEquals("tel:+100200", dial.dataString)
    }

    @Test
    fun startPutsTheSessionInProgressAndTellsTheClient() {
        session("waiting_photographer", "photographerId" to uid)
        open()
        TestEnv.waitFor(what = "waiting card") { visible(R.id.ixrivelStatusWaitingPhotographerView) }
        click(R.id.startIxrivelStatusButton)
        // Starting replaces the waiting card with the countdown card.
        TestEnv.waitFor(what = "countdown") { visible(R.id.ixrivelStatusView) && !visible(R.id.ixrivelStatusWaitingPhotographerView) }
        assertEquals("in_progress", status())
        assertTrue(TestEnv.document("photosessions/s1")!!["startedAt"] is Timestamp)
        TestEnv.waitFor(what = "started push") { pushedToClient(R.string.notification_photographer_ixrivel_started_title) }
    }

    @Test
    fun finishButtonEndsTheSessionThenWaitingPhotosOnceTheClientSawIt() {
        session("in_progress", "photographerId" to uid, "startedAt" to Timestamp.now())
        set("users/p2", "isPhotographer" to true, "availableIxrivelNearbyId" to "s1")
        // p2 still points at s1, and finishing must clear that.
        open()
        TestEnv.waitFor(what = "countdown") { visible(R.id.ixrivelStatusView) }
        click(R.id.affirmativeIxrivelStatusButton)
        // Finishing writes photoshoot_finished_seen_by_photographer and hides the countdown card.
        TestEnv.waitFor(what = "finished") { status() == "photoshoot_finished_seen_by_photographer" && !visible(R.id.ixrivelStatusView) }
        TestEnv.waitFor(what = "finished push") { pushedToClient(R.string.notification_photographer_ixrivel_finished_title) }
        assertEquals("", TestEnv.document("users/p2")!!["availableIxrivelNearbyId"])
        clientWrites("photoshoot_finished_seen_by_user")
        // Once the client has seen the finish too, the photographer's side moves the session to
        // waiting_photos.
        TestEnv.waitFor(what = "waiting photos") { status() == "waiting_photos" }
    }

    @Test
    fun cancelTellsTheClient() {
        session("waiting_photographer", "photographerId" to uid)
        open()
        TestEnv.waitFor(what = "waiting card") { visible(R.id.ixrivelStatusWaitingPhotographerView) }
        click(R.id.cancelButton)
        TestEnv.waitFor(what = "canceled") { status() == "photographer_canceled" && !visible(R.id.ixrivelStatusWaitingPhotographerView) }
        // Checked without waiting: the push must already be in once the canceled status has been
        // seen.
        assertTrue(pushedToClient(R.string.notification_photographer_canceled_message))
        // After cancelling, the go online/offline button is shown again.
        assertTrue(visible(R.id.goOnlineOfflineButton))
    }

    @Test
    fun clientCancelIsAcknowledged() {
        session("waiting_photographer", "photographerId" to uid)
        open()
        TestEnv.waitFor(what = "waiting card") { visible(R.id.ixrivelStatusWaitingPhotographerView) }
        // A cancel written by the client is acknowledged as user_canceled_seen, and the card
        // closes.
        clientWrites("user_canceled")
        TestEnv.waitFor(what = "cancel seen") { status() == "user_canceled_seen" && !visible(R.id.ixrivelStatusWaitingPhotographerView) }
    }

    @Test
    fun aWaitingSessionWhoseClientHasNoStoredPositionFollowsTheOwnPosition() {
        set("users/client1", "fullName" to "Ana Client", "phone" to "+100200")
        // The client's document was just replaced without l, so no client position is stored.
        session("waiting_photographer", "photographerId" to uid)
        open()
        TestEnv.waitFor(what = "waiting card") { visible(R.id.ixrivelStatusWaitingPhotographerView) }
        // A second fix one minute later, at 52.38, which the camera must follow.
        fix(52.3800, 1)
        TestEnv.waitFor(what = "the new position") { map.cameraTarget.latitude == 52.38 }
    }

    @Test
    fun timerFinishesTheSessionAndOneThatRanOutWhileAwayIsSavedFinished() {
        // Timestamp(seconds, nanos) with 7200 s subtracted gives a session that started two hours
        // before the screen opens.
        session("in_progress", "photographerId" to uid, "startedAt" to Timestamp(System.currentTimeMillis() / 1000 - 7200, 0))
        open()
        TestEnv.waitFor(what = "ran out while away") { status() == "photoshoot_finished" }
        // Shortens the session length to 5 s through the settings document, so a fresh session's
        // timer runs out within the 10 s wait.
        merge("settings/settings", "ixriVelDurationInSeconds" to 5)
        set("photosessions/s2", "userId" to "client1", "photographerId" to uid, "status" to "in_progress",
            "createdAt" to Timestamp.now(), "startedAt" to Timestamp.now())
        // A session that runs out on screen ends as photoshoot_finished_seen_by_photographer,
        // unlike the one that ran out while away, which is saved as photoshoot_finished.
        TestEnv.waitFor(10000, "timer finish") { TestEnv.document("photosessions/s2")!!["status"] == "photoshoot_finished_seen_by_photographer" }
        TestEnv.waitFor(what = "finished push") { pushedToClient(R.string.notification_photographer_ixrivel_finished_title) }
    }

    @Test
    fun requestIsShownOnlyWhileFree() {
        // offered waits one second, idles, and then reports whether the dialog or the ring is
        // active.
        val offered = { Thread.sleep(1000); TestEnv.idle(); fragment.ixrivelRequestDialog.isShowing || fragment.mediaPlayer.isPlaying }
        // a request that another photographer has already taken is not offered
        set("photosessions/s2", "userId" to "client1", "photographerId" to "p2", "status" to "waiting_photographer", "createdAt" to Timestamp.now())
        // s2 is already waiting_photographer with p2 assigned, so pointing this photographer at it
        // must not offer it.
        open(nearbyId = "s2")
        // The Go offline label shows that the screen has loaded the photographer's online document
        // before the check.
        TestEnv.waitFor(what = "go offline button") { text(R.id.goOnlineOfflineButton) == "Go offline" }
        assertFalse(offered())
        // busy with an accepted session when the client's dispatch picks this photographer for another one
        session("waiting_photographer", "photographerId" to uid)
        TestEnv.waitFor(what = "waiting card") { visible(R.id.ixrivelStatusWaitingPhotographerView) }
        set("photosessions/s3", "userId" to "client1", "status" to "initial", "createdAt" to Timestamp.now())
        // While s1 is accepted by this photographer, a new initial request, s3, pointed at it must
        // neither ring nor show.
        merge("users/$uid", "availableIxrivelNearbyId" to "s3")
        assertFalse(offered())
    }
}
