/*
 * Builds, without launching, the Intent for UserGalleryFullScreenActivity, carrying four string
 * extras that its readIntentExtras reads back.
 */
package com.galrolin.features.user_gallery_full_screen_image.views

import android.content.Context
import android.content.Intent

fun Context.startUserGalleryFullScreenActivity(photoName: String,
                                               photoUrl: String,
                                               ixrivelId: String,
                                               photoStatus: String): Intent {
	// Each key must match exactly the string used in readIntentExtras; if a key is misspelled,
	// that read returns null and the !! there throws when the activity is created.
	return Intent(this, UserGalleryFullScreenActivity::class.java).apply {
		putExtra("user_gallery_photo_full_screen_activity_photo_name_key", photoName)
		putExtra("user_gallery_photo_full_screen_activity_photo_URL_key", photoUrl)
		putExtra("user_gallery_photo_full_screen_activity_ixrivel_id_key", ixrivelId)
		putExtra("user_gallery_photo_full_screen_activity_photo_status_key", photoStatus)
	}
}
