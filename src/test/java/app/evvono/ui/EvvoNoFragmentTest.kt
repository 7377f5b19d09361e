/*
 * Exercises the client's order screen opened from a session gallery: selecting photos, tapping the
 * cart, and checking the price text. It also checks the photo statuses written back to the
 * session, the order document and the admin push. openGallery fills one session with numbered
 * uploaded photos and opens it as the client. select and order act on the gallery's list and cart,
 * and order returns null when no order screen appears.
 */
package app.evvono.ui

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.galrolin.R
import com.galrolin.testing.Sessions
import com.galrolin.testing.TestEnv
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.fcm.LocalFcmServer
import user.ixrivel.gallery.views.UserIxrivelGalleryFragment

@RunWith(RobolectricTestRunner::class)
class EvvoNoFragmentTest {

    private lateinit var uid: String

    @Before
    fun setUp() {
        TestEnv.reset()
        uid = Sessions.signIn()
        Sessions.user(uid, "Ann Lee")
        Sessions.user("p1", "Paul Smith", photographer = true)
    }

    private fun openGallery(photos: Int): UserIxrivelGalleryFragment {
        // Names are zero-padded: 4 photos give p01.jpg to p04.jpg, all uploaded.
        Sessions.session("s1", uid, "p1", photos = (1..photos).associate { "p%02d.jpg".format(it) to "uploaded" })
        return Sessions.openClientSession(photos)
    }

    /**
     * position is a child index of the RecyclerView, so it must be a row that is currently laid
     * out.
     */
    private fun UserIxrivelGalleryFragment.select(position: Int) =
        requireView().findViewById<RecyclerView>(R.id.ixrivelPhotosRecyclerView).getChildAt(position)
            .findViewById<View>(R.id.selectPhotoImageButton).performClick()

    /** Taps the cart (once its 300 ms throttle has passed) and answers the order screen it opened, if any. */
    private fun UserIxrivelGalleryFragment.order(): EvvoNoFragment? {
        Thread.sleep(1000)
        requireView().findViewById<View>(R.id.cartImageView).performClick()
        TestEnv.idle()
        // The order screen is looked up in the parent fragment's child manager; singleOrNull
        // yields null when the cart was refused.
        return requireParentFragment().childFragmentManager.fragments.filterIsInstance<EvvoNoFragment>().singleOrNull()
    }

    @Test
    fun orderingThreePhotosMarksThemOrderedAddsTheOrderAndTellsTheAdmin() {
        val gallery = openGallery(photos = 4)
        // Selecting rows 0, 1 and 3 leaves p03.jpg unselected, which the status map below checks.
        listOf(0, 1, 3).forEach { gallery.select(it) }
        val evvoNo = gallery.order()!!
        TestEnv.idle()
        val view = evvoNo.requireView()
        assertTrue(view.findViewById<View>(R.id.parentLayout).background is BitmapDrawable)
        val button = view.findViewById<Button>(R.id.evvoNoButton)
        assertEquals("Order 3 photos for 20 dollars", button.text.toString())

        button.performClick()
        TestEnv.waitFor(what = "the success message") { Sessions.shows(view.rootView, "Thank you! Your order has been sent.") }
        // After a successful order the button stays disabled.
        assertFalse(button.isEnabled)
        assertEquals(mapOf("p01.jpg" to "ordered", "p02.jpg" to "ordered", "p03.jpg" to "uploaded", "p04.jpg" to "ordered"),
            TestEnv.document("photosessions/s1")!!["photos"])
        // Exactly one order document must exist, and its photos list holds the selected names in
        // gallery order.
        val order = FirebaseFirestore.getInstance().collection("orders").get().result!!.documents.single().data!!
        assertEquals(listOf("p01.jpg", "p02.jpg", "p04.jpg"), order["photos"])
        assertEquals(listOf("s1", "order_received", uid, "Ann Lee", "p1", "Paul Smith"),
            listOf("ixrivelId", "status", "userId", "userName", "photographerId", "photographerName").map { order[it] })
        TestEnv.waitFor(what = "the admin push") { LocalFcmServer.received().isNotEmpty() }
        val push = LocalFcmServer.received().single()
        assertEquals("admin", push.topic)
        assertTrue(push.body.toString().contains("Ann Lee has just placed a new order"))
    }

    @Test
    fun onlyThreeOrSixToNinePhotosCanBeOrderedForTwentyOrThirty() {
        val gallery = openGallery(photos = 10)
        // Selections accumulate: each pass selects one more row, so count photos are selected when
        // the cart is tapped.
        for (count in 1..10) {
            gallery.select(count - 1)
            val evvoNo = gallery.order()
            when (count) {
                // 3 photos cost 20 and 6 to 9 photos cost 30; counts of 1, 2, 4, 5 and 10 are
                // refused.
                3, in 6..9 -> {
                    val price = if (count == 3) 20 else 30
                    assertEquals("Order $count photos for $price dollars",
                        evvoNo!!.requireView().findViewById<Button>(R.id.evvoNoButton).text.toString())
                    // Popping the order screen returns to the gallery, so the next selection and
                    // cart tap act on it.
                    gallery.requireParentFragment().childFragmentManager.popBackStackImmediate()
                }
                else -> {
                    assertNull(evvoNo)
                    // The refusal message uses the singular only for one photo.
                    val photos = if (count == 1) "photo" else "photos"
                    assertTrue(Sessions.shows(gallery.requireView().rootView,
                        "You selected $count $photos. Select 3, or 6 to 9 photos to order."))
                }
            }
        }
    }
}
