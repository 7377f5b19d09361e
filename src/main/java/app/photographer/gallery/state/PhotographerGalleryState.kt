/*
 * Snapshot of the gallery screen, built only through three factory functions so each load state
 * carries matching data: rows only when updated, an error only on failure, and neither while
 * loading.
 */
package app.photographer.gallery.state

import app.photographer.gallery.state.type.LoadState
import com.galrolin.data.models.rows.UserMainGalleryRecyclerViewRow

class PhotographerGalleryState private constructor(
    val loadState: LoadState,
    val sessions: ArrayList<UserMainGalleryRecyclerViewRow>? = null,
    val error: Throwable? = null
) {

    companion object Factory {

        fun loading() = PhotographerGalleryState(LoadState.LOADING)

        fun sessionsUpdated(sessions: ArrayList<UserMainGalleryRecyclerViewRow>?) =
            PhotographerGalleryState(LoadState.ON_PHOTOSESSIONS_UPDATED, sessions)

        fun error(error: Throwable?) =
            PhotographerGalleryState(LoadState.ON_ERROR, null, error)
    }

}
