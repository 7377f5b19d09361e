/*
 * Writes a bitmap into the shared image collection. insertImage creates an empty MediaStore row,
 * streams the JPEG into it, and removes the row if writing fails.
 */
package com.galrolin.common.image

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

object MediaStoreSaver {

    /** Saves the bitmap as a JPEG in the shared images; returns its URI, or null when it failed. */
    fun insertImage(contentResolver: ContentResolver, bitmap: Bitmap, title: String, description: String): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, title)
            put(MediaStore.Images.Media.DISPLAY_NAME, title)
            put(MediaStore.Images.Media.DESCRIPTION, description)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        // If the insert is refused, no row exists, so there is nothing to clean up.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        return try {
            // A null stream makes !! throw, and the catch below handles that like a failed write.
            contentResolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            uri
        } catch (e: Exception) {
            // Drops the row created above so a failed write leaves no entry.
            contentResolver.delete(uri, null, null)
            null
        }
    }
}
