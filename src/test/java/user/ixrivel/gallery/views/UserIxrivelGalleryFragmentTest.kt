/*
 * Drives the client's gallery for one photo session under Robolectric. setUp builds a signed-in
 * client, a photographer and a session whose three photos are each in a different state. The test
 * checks the list, title and link, selects a photo and follows the link. It then recreates the
 * screen and reads the new fragment's adapter to show that the selection, title and link survive
 * the rebuilt view.
 */
package user.ixrivel.gallery.views

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gallery.adapter2.PhotoGalleryAdapter
import app.photolist.inject.UserGalleryFragment
import com.galrolin.R
import com.galrolin.testing.Sessions
import com.galrolin.testing.TestEnv
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserIxrivelGalleryFragmentTest {

    @Before
    fun setUp() {
        // Clears earlier state so each run starts from the same data.
        TestEnv.reset()
        val uid = Sessions.signIn()
        Sessions.user(uid, "Ann Lee")
        Sessions.user("p1", "Paul Smith", photographer = true)
        // The map gives c, a, b, but the gallery lists rows by name (a, b, c), so the first row is
        // the uploaded photo.
        Sessions.session("s1", uid, "p1", photos = mapOf("c.jpg" to "purchased", "a.jpg" to "uploaded", "b.jpg" to "ordered"),
            dropBoxUrl = "https://dropbox.example.com/s1")
    }

    @Test
    fun showsThePhotosSelectsUploadedOnesOpensTheDropboxLinkAndKeepsTheSelectionWhenTheViewIsRebuilt() {
        val gallery = Sessions.openClientSession(photos = 3)
        val view = gallery.requireView()
        val photos = view.findViewById<RecyclerView>(R.id.ixrivelPhotosRecyclerView)
        val buttons = (0 until 3).map { photos.getChildAt(it).findViewById<View>(R.id.selectPhotoImageButton) }
        // Only the uploaded photo can be selected; the ordered and purchased ones get a disabled
        // select button.
        assertEquals(listOf(true, false, false), buttons.map { it.isEnabled })
        // The title uses only the photographer's first name, so "Paul Smith" shows as "Paul".
        assertEquals("Photos by Paul", view.findViewById<TextView>(R.id.titleTextView).text.toString())

        buttons[0].performClick()
        val link = view.findViewById<TextView>(R.id.dropboxUrlTetxView)
        assertEquals("Full quality images are here: https://dropbox.example.com/s1", link.text.toString())
        link.performClick()
        TestEnv.waitFor(what = "the browser") {
            // peek leaves the started intent queued, so the assertion below can still take it with
            // nextStartedActivity.
            shadowOf(RuntimeEnvironment.getApplication() as Application).peekNextStartedActivity()?.action == Intent.ACTION_VIEW
        }
        assertEquals("https://dropbox.example.com/s1", shadowOf(RuntimeEnvironment.getApplication() as Application).nextStartedActivity.dataString)

        // A configuration change destroys the gallery's view and builds it again.
        Sessions.clientScreen.recreate()
        lateinit var again: UserIxrivelGalleryFragment
        TestEnv.waitFor(what = "the rebuilt gallery") {
            // The gallery is a child fragment of UserGalleryFragment; singleOrNull keeps the wait
            // going while there is none or more than one, and a found fragment is stored in again.
            Sessions.clientScreen.get().supportFragmentManager.fragments.filterIsInstance<UserGalleryFragment>().singleOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<UserIxrivelGalleryFragment>()?.singleOrNull()?.also { again = it }?.view != null
        }
        val rebuilt = again.requireView()
        val rebuiltPhotos = rebuilt.findViewById<RecyclerView>(R.id.ixrivelPhotosRecyclerView)
        // Waits until the rebuilt list holds all three photos before reading it.
        Sessions.awaitPhotos(rebuiltPhotos, 3)
        assertEquals("Photos by Paul", rebuilt.findViewById<TextView>(R.id.titleTextView).text.toString())
        assertEquals("Full quality images are here: https://dropbox.example.com/s1",
            rebuilt.findViewById<TextView>(R.id.dropboxUrlTetxView).text.toString())
        val rows = (rebuiltPhotos.adapter as PhotoGalleryAdapter).getRows()
        // a.jpg is still selected after the rebuild.
        assertEquals(listOf("a.jpg" to true, "b.jpg" to false, "c.jpg" to false), rows.map { it.photoName to it.isSelected })
    }
}
