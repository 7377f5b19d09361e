/*
 * Checks the client's session list in UserGalleryFragment, opened through Sessions.openClientList,
 * for a signed-in client and the photographer p1. Each test seeds sessions and waits until the
 * RecyclerView holds the expected number of rows. It then checks row text, the arrow's visibility,
 * what a click adds to the fragment's child fragment manager, the empty-state text, and whether
 * the rows come back after the view is rebuilt.
 */
package app.photolist.inject

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrolin.R
import com.galrolin.testing.Sessions
import com.galrolin.testing.TestEnv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import user.ixrivel.gallery.views.UserIxrivelGalleryFragment

@RunWith(RobolectricTestRunner::class)
class UserGalleryFragmentTest {

    private lateinit var uid: String

    @Before
    fun setUp() {
        TestEnv.reset()
        uid = Sessions.signIn()
        Sessions.user(uid, "Ann Lee")
        Sessions.user("p1", "Paul Smith", photographer = true)
    }

    /**
     * Looks the list up through requireView on every call, so after the view is rebuilt it finds
     * the new RecyclerView rather than a stale one.
     */
    private fun UserGalleryFragment.rows() = requireView().findViewById<RecyclerView>(R.id.galleryRecyclerView)

    @Test
    fun listsTheClientsFinishedSessionsWithThePhotographerAndOpensADoneOne() {
        Sessions.session("s1", uid, "p1", "done")
        val fragment = Sessions.openClientList()
        TestEnv.waitFor(what = "the row") { fragment.rows().childCount == 1 }

        val row = fragment.rows().getChildAt(0)
        assertEquals("Paul Smith", row.findViewById<TextView>(R.id.galleryRowTitle).text.toString())
        // Only a done row shows the arrow, and clicking it must add a UserIxrivelGalleryFragment
        // as a child fragment.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.rightArrowImageView).visibility)
        row.performClick()
        TestEnv.waitFor(what = "the session gallery") {
            fragment.childFragmentManager.fragments.any { it is UserIxrivelGalleryFragment }
        }
    }

    @Test
    fun listsDoneWaitingAndSeenSessionsOnlyAndOnlyDoneOpens() {
        // Each session id is also its status. Of these four sessions plus another client's done
        // session, only waiting_photos and photoshoot_finished_seen_by_user are expected to
        // appear, which gives two rows.
        listOf("waiting_photos", "photoshoot_finished_seen_by_user", "photoshoot_started", "cancelled")
            .forEach { Sessions.session(it, uid, "p1", it) }
        Sessions.session("other", "someoneElse", "p1", "done")
        val fragment = Sessions.openClientList()
        TestEnv.waitFor(what = "the rows") { fragment.rows().childCount == 2 }

        val rows = (0 until 2).map { fragment.rows().getChildAt(it) }
        rows.forEach {
            assertEquals("Your photos will be here soon", it.findViewById<TextView>(R.id.galleryRowSubtitle).text.toString())
            assertEquals(View.GONE, it.findViewById<View>(R.id.rightArrowImageView).visibility)
            it.performClick()
        }
        // Clicking the non-done rows must add no child fragment, so after TestEnv.idle the child
        // fragment manager is still empty.
        TestEnv.idle()
        assertTrue(fragment.childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun theEmptyTextShowsOnlyWithoutSessions() {
        val fragment = Sessions.openClientList()
        val empty = fragment.requireView().findViewById<View>(R.id.noPhotosessionsTextview)
        TestEnv.waitFor(what = "the empty text") { empty.visibility == View.VISIBLE }

        // This session is added after the fragment is open, so its row appearing shows the list
        // follows later changes. The empty text then turns INVISIBLE, not GONE.
        Sessions.session("s1", uid, "p1", "waiting_photos")
        TestEnv.waitFor(what = "the row") { fragment.rows().childCount == 1 }
        assertEquals(View.INVISIBLE, empty.visibility)
    }

    @Test
    fun theListShowsItsSessionsAgainWhenThePagerRebuildsItsView() {
        Sessions.session("s1", uid, "p1", "done")
        val fragment = Sessions.openClientList()
        TestEnv.waitFor(what = "the row") { fragment.rows().childCount == 1 }

        // as the pager does with a page beyond its offscreen limit
        Sessions.clientScreen.get().supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        Sessions.clientScreen.get().supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        // Detaching destroys the fragment's view and attaching builds a new one, so the session
        // row has to load again into the new list.
        TestEnv.waitFor(what = "the row again") { fragment.rows().childCount == 1 }
    }
}
