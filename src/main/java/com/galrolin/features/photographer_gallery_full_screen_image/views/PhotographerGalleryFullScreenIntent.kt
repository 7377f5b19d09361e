/*
 * Builds an intent for the full-screen photo screen carrying the photo URL under the key that
 * screen reads; the caller starts it.
 */
package com.galrolin.features.photographer_gallery_full_screen_image.views

import android.content.Context
import android.content.Intent

fun Context.startPhotographerGalleryFullScreenActivity(photoUrl: String) : Intent {
    val intent = Intent(this, PhotographerGalleryFullScreenImageActivity::class.java)
    intent.putExtra("photographer_gallery_photo_full_screen_activity_photo_URL_key", photoUrl)
    return intent
}
