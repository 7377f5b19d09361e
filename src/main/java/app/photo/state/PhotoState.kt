/*
 * Holds an immutable snapshot of a photo load for observers. The private constructor leaves the
 * factory methods as the only way in, and each sets one status plus its payload.
 */
package app.photo.state

import android.graphics.Bitmap
import app.photo.state.status.PhotoStatus

class PhotoState private constructor(
    val status: PhotoStatus,
    val photo: Bitmap? = null,
    val error: Throwable? = null
) {

    companion object Factory {
        fun error(e: Throwable) =
            PhotoState(
                status = PhotoStatus.ON_ERROR,
                error = e
            )

        fun photoDownloaded(bitmap: Bitmap) =
            PhotoState(
                status = PhotoStatus.ON_PHOTO_DOWNLOADED,
                photo = bitmap
            )
    }
}
