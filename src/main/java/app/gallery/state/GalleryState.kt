/*
 * Represents one step of the gallery load as an immutable value. The private constructor forces
 * callers through three factories, so a loading state has no data, an update has only rows and a
 * failure has only the error.
 */
package app.gallery.state

import gallery.state.GalleryLoadState
import com.galrolin.data.models.rows.UserMainGalleryRecyclerViewRow

class GalleryState private constructor(
    val state: GalleryLoadState,
    val photosessions: ArrayList<UserMainGalleryRecyclerViewRow>? = null,
    val error: Throwable? = null
) {

    companion object {
        fun loading(): GalleryState =
            GalleryState(state = GalleryLoadState.LOADING)

        fun photosessionsUpdated(photosessions: ArrayList<UserMainGalleryRecyclerViewRow>?) =
            GalleryState(
                state = GalleryLoadState.ON_PHOTOSESSIONS_UPDATED,
                photosessions = photosessions)

        fun failed(e: Throwable?): GalleryState =
            GalleryState(state = GalleryLoadState.ON_ERROR, error = e)
    }
}
