package com.galrolin.features.user_gallery_full_screen_image.views

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.gallery.adapter2.PhotoGalleryAdapter
import com.galrolin.R
import com.galrolin.testing.Sessions
import com.galrolin.testing.TestEnv
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserGalleryFullScreenActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as Application

    @Before
    fun setUp() {
        TestEnv.reset()
        val uid = Sessions.signIn()
        Sessions.user(uid, "Ann Lee")
        Sessions.user("p1", "Paul Smith", photographer = true)
        Sessions.session("s1", uid, "p1", photos = mapOf("a.jpg" to "uploaded", "b.jpg" to "purchased"))
    }

    /** Taps the gallery's photo at [position] and starts the full-screen photo it asks for. */
    private fun openPhoto(photos: RecyclerView, position: Int): UserGalleryFullScreenActivity {
        photos.getChildAt(position).performClick()
        TestEnv.waitFor(what = "the full-screen photo") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(UserGalleryFullScreenActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(UserGalleryFullScreenActivity::class.java, intent).setup().get()
    }

    @Test
    fun selectingAPhotoFullScreenMarksItInTheGallery() {
        val photos = Sessions.openClientSession(photos = 2).requireView().findViewById<RecyclerView>(R.id.ixrivelPhotosRecyclerView)
        val activity = openPhoto(photos, 0)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.downloadImageButton).visibility)

        activity.findViewById<View>(R.id.selectImageButton).performClick()
        val root = activity.window.decorView
        TestEnv.waitFor(what = "the message") { Sessions.shows(root, "Photo selected.") }
        TestEnv.waitFor(what = "the selection in the gallery") {
            (photos.adapter as PhotoGalleryAdapter).getRows().map { it.isSelected } == listOf(true, false)
        }
    }

    @Test
    fun downloadingAPurchasedPhotoAsksForStorageAndSavesItToTheMediaStore() {
        val photos = Sessions.openClientSession(photos = 2).requireView().findViewById<RecyclerView>(R.id.ixrivelPhotosRecyclerView)
        val activity = openPhoto(photos, 1)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.selectImageButton).visibility)
        val root = activity.window.decorView
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

        activity.findViewById<View>(R.id.downloadImageButton).performClick()
        TestEnv.waitFor(what = "the permission request") {
            shadowOf(activity).lastRequestedPermission?.requestCode == 3
        }
        activity.onRequestPermissionsResult(3, permissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        TestEnv.waitFor(what = "the denial message") { Sessions.shows(root, "Allow storage access to download your photos.") }

        // The media store's provider would give the saved image's content this stream.
        val image = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), image)
        shadowOf(app).grantPermissions(*permissions)
        activity.onRequestPermissionsResult(3, permissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        TestEnv.waitFor(what = "the saved message") { Sessions.shows(root, "The photo is saved to your gallery.") }
        val saved = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("Brightframe photo b.jpg", saved.contentValues.getAsString(MediaStore.Images.Media.DESCRIPTION))
        assertEquals(0xFF.toByte(), image.toByteArray()[0]) // a JPEG's first byte
    }
}
