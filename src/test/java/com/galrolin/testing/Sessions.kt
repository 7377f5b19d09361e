package com.galrolin.testing

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.photolist.inject.UserGalleryFragment
import app.resources.ResourceIds
import com.galrolin.R
import com.galrolin.features.user_main.views.UserMainActivity
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import user.ixrivel.gallery.views.UserIxrivelGalleryFragment
import java.io.ByteArrayOutputStream

/** Photo sessions as the server holds them: users with profile photos, sessions with photos in Storage. */
object Sessions {

    private val jpeg: ByteArray by lazy {
        ByteArrayOutputStream().also { Bitmap.createBitmap(200, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    }

    fun signIn(): String = FirebaseAuth.getInstance().signInAnonymously().result!!.user!!.uid

    fun putObject(path: String) {
        FirebaseStorage.getInstance().getReference(path).putBytes(jpeg)
        TestEnv.idle()
    }

    fun user(uid: String, fullName: String, photographer: Boolean = false) {
        FirebaseFirestore.getInstance().document("users/$uid")
            .set(mapOf("fullName" to fullName, "email" to "$uid@example.com", "phone" to "+100", "isPhotographer" to photographer, "isConfirmed" to true))
        putObject("profile_photos/$uid")
    }

    /** photos: name to status ("uploaded", "ordered", "purchased"), each stored under photo_sessions/{id}/{name}. */
    fun session(id: String, userId: String, photographerId: String, status: String = "done",
                photos: Map<String, String> = emptyMap(), dropBoxUrl: String = "") {
        FirebaseFirestore.getInstance().document("photosessions/$id").set(mapOf("userId" to userId,
            "photographerId" to photographerId, "status" to status, "photos" to photos, "dropBoxUrl" to dropBoxUrl, "createdAt" to Timestamp.now()))
        photos.keys.forEach { putObject("photo_sessions/$id/$it") }
    }

    lateinit var clientScreen: ActivityController<UserMainActivity>

    /** The client's session list: page 2 of UserMainActivity (kept in [clientScreen]). */
    fun openClientList(): UserGalleryFragment {
        clientScreen = Robolectric.buildActivity(UserMainActivity::class.java).setup()
        val activity = clientScreen.get()
        activity.findViewById<ViewPager>(ResourceIds.viewPager).currentItem = 2
        TestEnv.idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<UserGalleryFragment>().single()
    }

    /** The client's gallery of the first listed session, opened by a tap on its row; waits for [photos] photos. */
    fun openClientSession(photos: Int): UserIxrivelGalleryFragment {
        val list = openClientList()
        val sessions = list.requireView().findViewById<RecyclerView>(R.id.galleryRecyclerView)
        TestEnv.waitFor(what = "the session row") { sessions.childCount > 0 }
        sessions.getChildAt(0).performClick()
        lateinit var gallery: UserIxrivelGalleryFragment
        TestEnv.waitFor(what = "the session gallery") {
            list.childFragmentManager.fragments.filterIsInstance<UserIxrivelGalleryFragment>().firstOrNull()?.also { gallery = it }?.view != null
        }
        awaitPhotos(gallery.requireView().findViewById(R.id.ixrivelPhotosRecyclerView), photos)
        return gallery
    }

    /** Waits until [count] photo rows are shown with their bitmaps loaded (their button shows then). */
    fun awaitPhotos(photos: RecyclerView, count: Int, button: Int = R.id.selectPhotoImageButton) =
        TestEnv.waitFor(what = "$count photos") {
            photos.childCount == count && (0 until count).all { photos.getChildAt(it).findViewById<View>(button).visibility == View.VISIBLE }
        }

    /** Whether a shown view (a snackbar's text, say) under [root] has exactly [text]. */
    fun shows(root: View, text: String): Boolean = when {
        root is TextView && root.isShown && root.text.toString() == text -> true
        root is ViewGroup -> (0 until root.childCount).any { shows(root.getChildAt(it), text) }
        else -> false
    }
}
