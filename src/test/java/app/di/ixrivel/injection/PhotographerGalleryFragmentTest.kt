/*
 * Drives the photographer's session list and the per-session gallery inside a Robolectric-run
 * PhotographerMainActivity, with the store and storage filled through the Sessions helpers. Each
 * test starts from TestEnv.reset with a signed-in photographer and one client. It opens the list
 * through openList and reaches a session gallery through openSession, which taps the first row and
 * waits for the child IxriVelGalleryFragment and its photos. Assertions run only after
 * TestEnv.waitFor has seen each awaited condition turn true.
 */
package app.di.ixrivel.injection

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.gallery.injection.IxriVelGalleryFragment
import app.resources.ResourceIds
import com.galrolin.R
import com.galrolin.data.models.rows.UserMainGalleryRecyclerViewRow
import com.galrolin.data.models.rows.UserMainGalleryRecyclerViewRowType
import com.galrolin.features.photographer_gallery_full_screen_image.views.PhotographerGalleryFullScreenImageActivity
import com.galrolin.features.photographer_main.views.PhotographerMainActivity
import com.galrolin.testing.Sessions
import com.galrolin.testing.TestEnv
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PhotographerGalleryFragmentTest {

    private lateinit var uid: String
    /**
     * Set by openList and kept so that a test can later recreate the activity or reach its
     * fragment manager.
     */
    private lateinit var screen: ActivityController<PhotographerMainActivity>

    @Before
    fun setUp() {
        TestEnv.reset()
        // The signed-in id becomes the photographer of the sessions the tests create, so the list,
        // which shows only this photographer's sessions, picks them up.
        uid = Sessions.signIn()
        Sessions.user(uid, "Paul Smith", photographer = true)
        Sessions.user("c1", "Ann Lee")
    }

    private fun openList(): PhotographerGalleryFragment {
        screen = Robolectric.buildActivity(PhotographerMainActivity::class.java).setup()
        // Index 2 of the pager holds the gallery list; idling after the switch lets that page's
        // fragment be created before it is looked up.
        screen.get().findViewById<ViewPager>(ResourceIds.viewPager).currentItem = 2
        TestEnv.idle()
        // single() fails the test if the list fragment is missing or present more than once.
        return screen.get().supportFragmentManager.fragments.filterIsInstance<PhotographerGalleryFragment>().single()
    }

    private fun Fragment.list(id: Int) = requireView().findViewById<RecyclerView>(id)

    /** Opens the first listed session and waits for its [photos] photos. */
    private fun openSession(list: PhotographerGalleryFragment, photos: Int): IxriVelGalleryFragment {
        TestEnv.waitFor(what = "the session row") { list.list(R.id.galleryRecyclerView).childCount > 0 }
        // Only the first row is tapped, so callers keep exactly one session listed to make that
        // row the one meant.
        list.list(R.id.galleryRecyclerView).getChildAt(0).performClick()
        lateinit var gallery: IxriVelGalleryFragment
        TestEnv.waitFor(what = "the session gallery") {
            // The also block captures the fragment as a side effect, and the condition turns true
            // only once its view exists, so gallery is set before it is read after the wait.
            list.childFragmentManager.fragments.filterIsInstance<IxriVelGalleryFragment>().firstOrNull()?.also { gallery = it }?.view != null
        }
        // Callers inspect the gallery only after its photo list holds the expected number of
        // photos.
        Sessions.awaitPhotos(gallery.list(R.id.ixrivelPhotosRecyclerView), photos, R.id.photoStatusImageButton)
        return gallery
    }

    private fun Fragment.title() = requireView().findViewById<TextView>(R.id.titleTextView).text.toString()

    @Test
    fun opensADoneSessionWithTheClientsNameAndAPhotoFullScreen() {
        // One uploaded and one ordered photo, so the gallery must list both states; openSession
        // below therefore waits for 2.
        Sessions.session("s1", "c1", uid, photos = mapOf("a.jpg" to "uploaded", "b.jpg" to "ordered"))
        val list = openList()
        TestEnv.waitFor(what = "the row") { list.list(R.id.galleryRecyclerView).childCount == 1 }
        // The row title is the client's full name, looked up through the client id stored on the
        // session.
        assertEquals("Ann Lee", list.list(R.id.galleryRecyclerView).getChildAt(0).findViewById<TextView>(R.id.galleryRowTitle).text.toString())
        val gallery = openSession(list, photos = 2)
        // The gallery title carries only the first word of the client's full name.
        assertEquals("Photos by Ann", gallery.title())

        // Tapping a photo must start the full-screen image activity; the intent is taken from the
        // application shadow instead of being launched.
        gallery.list(R.id.ixrivelPhotosRecyclerView).getChildAt(0).performClick()
        val app = RuntimeEnvironment.getApplication() as Application
        TestEnv.waitFor(what = "the full-screen photo") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PhotographerGalleryFullScreenImageActivity::class.java.name, intent.component!!.className)
        // The captured intent is fed to a new Robolectric activity, so the full-screen screen gets
        // exactly the extras the gallery sent.
        val photo = Robolectric.buildActivity(PhotographerGalleryFullScreenImageActivity::class.java, intent).setup().get()
        // The overlay turning GONE is taken as the photo having appeared.
        TestEnv.waitFor(what = "the photo") { photo.findViewById<View>(R.id.overlayView).visibility == View.GONE }
        photo.findViewById<View>(R.id.closeImageButton).performClick()
        // The close button must finish the activity, not merely hide the image.
        TestEnv.waitFor(what = "closing") { photo.isFinishing }
    }

    @Test
    fun theSessionGalleryKeepsItsPhotosAndTitleWhenItsViewIsRebuilt() {
        Sessions.session("s1", "c1", uid, photos = mapOf("a.jpg" to "uploaded"))
        openSession(openList(), photos = 1)

        // recreate destroys and rebuilds the activity, so the fragments found earlier are stale
        // and the gallery must be located again through the restored list fragment.
        screen.recreate()
        lateinit var gallery: IxriVelGalleryFragment
        TestEnv.waitFor(what = "the rebuilt gallery") {
            // Every step is null-safe because the restored fragments appear over time;
            // singleOrNull keeps the wait going while none or several are present.
            screen.get().supportFragmentManager.fragments.filterIsInstance<PhotographerGalleryFragment>().singleOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<IxriVelGalleryFragment>()?.singleOrNull()?.also { gallery = it }?.view != null
        }
        Sessions.awaitPhotos(gallery.list(R.id.ixrivelPhotosRecyclerView), 1, R.id.photoStatusImageButton)
        // The title must survive the rebuild rather than fall back to an empty or default text.
        assertEquals("Photos by Ann", gallery.title())
    }

    @Test
    fun listsDoneWaitingAndSeenSessionsOfThisPhotographerOnlyAndOnlyDoneOpens() {
        val list = openList()
        // The empty-state text is checked before any session exists, and again once rows arrive.
        val empty = list.requireView().findViewById<View>(R.id.noPhotosessionsTextview)
        TestEnv.waitFor(what = "the empty text") { empty.visibility == View.VISIBLE }

        // Each status doubles as the session id, which gives four sessions of this photographer in
        // different states.
        listOf("waiting_photos", "photoshoot_finished_seen_by_photographer", "photoshoot_finished_seen_by_user", "cancelled")
            .forEach { Sessions.session(it, "c1", uid, it) }
        // A session of another photographer must never be listed, whatever its status.
        Sessions.session("other", "c1", "anotherPhotographer", "done")
        // Exactly two of the five sessions must become rows.
        TestEnv.waitFor(what = "the rows") { list.list(R.id.galleryRecyclerView).childCount == 2 }
        // Once rows exist, the list sets the empty text to INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, empty.visibility)
        (0 until 2).map { list.list(R.id.galleryRecyclerView).getChildAt(it) }.forEach {
            assertEquals("Waiting for the photos to be uploaded", it.findViewById<TextView>(R.id.galleryRowSubtitle).text.toString())
            // Rows in these states are tapped, but none of them may open a gallery.
            it.performClick()
        }
        TestEnv.idle()
        // An empty child fragment manager means that none of the taps opened a session gallery.
        assertTrue(list.childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun theListShowsItsSessionsAgainWhenThePagerRebuildsItsView() {
        Sessions.session("s1", "c1", uid)
        val list = openList()
        TestEnv.waitFor(what = "the row") { list.list(R.id.galleryRecyclerView).childCount == 1 }

        // as the pager does with a page beyond its offscreen limit
        screen.get().supportFragmentManager.beginTransaction().detach(list).commitNow()
        // Attaching again rebuilds the view from the same fragment instance, so the row must come
        // back without a new session being written.
        screen.get().supportFragmentManager.beginTransaction().attach(list).commitNow()
        TestEnv.waitFor(what = "the row again") { list.list(R.id.galleryRecyclerView).childCount == 1 }
    }

    @Test
    fun aRowReboundWithoutAPhotoKeepsItsPlaceholderWhenTheEarlierPhotoArrives() {
        val list = openList()
        // A real object is stored so that its download URL resolves and a bitmap can actually
        // load.
        Sessions.putObject("profile_photos/rebound")
        val photo = FirebaseStorage.getInstance().getReference("profile_photos/rebound").downloadUrl.result.toString()
        val row = UserMainGalleryRecyclerViewRow(UserMainGalleryRecyclerViewRowType.PHOTOS_AVAILABLE, "s1", "Ann Lee", "", photo)
        // The adapter is fed directly, bypassing the store. It binds the row first with the photo
        // URL and then, after idling, with an empty one.
        list.adapter.updateRows(arrayListOf(row))
        TestEnv.idle()
        list.adapter.updateRows(arrayListOf(row.copy(photoUrl = "")))
        TestEnv.idle()

        val image = list.list(R.id.galleryRecyclerView).getChildAt(0).findViewById<ImageView>(R.id.profilePhotoImageView)
        // runCatching turns the waitFor timeout into a failure result, so isSuccess being false
        // means the earlier photo never landed in the rebound row within 2000 ms.
        assertFalse(runCatching { TestEnv.waitFor(2000, "the earlier photo") { image.drawable is BitmapDrawable } }.isSuccess)
    }
}
