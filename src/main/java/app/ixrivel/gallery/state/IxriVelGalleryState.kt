/*
 * Holds one immutable snapshot of the gallery screen, built only through the companion's named
 * factories because the constructor is private. Each factory sets one LoadStatus and fills only
 * the fields that status needs, leaving the rest null. renderState reads photos, error and
 * userName according to that status.
 */
package app.ixrivel.gallery.state

import app.ixrivel.gallery.state.status.LoadStatus
import com.galrolin.data.models.rows.UserIxrivelGalleryRow

class IxriVelGalleryState private constructor(
        val status: LoadStatus,
        val photos: List<UserIxrivelGalleryRow>? = null,
        val error: Throwable? = null,
        val userName: String? = null) {

    companion object Factory {
        fun ofLoading(): IxriVelGalleryState {
            return IxriVelGalleryState(status = LoadStatus.LOADING)
        }

        /**
         * userName defaults to null, so a plain success leaves the title as it was.
         */
        fun ofSuccess(photos: List<UserIxrivelGalleryRow>?, userName: String? = null): IxriVelGalleryState {
            return IxriVelGalleryState(status = LoadStatus.ON_SUCCESS, photos = photos, userName = userName)
        }

        fun ofError(error: Throwable?): IxriVelGalleryState {
            return IxriVelGalleryState(status = LoadStatus.ON_ERROR, error = error)
        }

        fun ofUserNameUpdated(userName: String?): IxriVelGalleryState {
            return IxriVelGalleryState(status = LoadStatus.ON_USER_NAME_UPDATED, userName = userName)
        }

        /**
         * Carries both photos and user name so a newly created view can restore both.
         */
        fun ofViewDestroyed(photos: List<UserIxrivelGalleryRow>?, userName: String?): IxriVelGalleryState {
            return IxriVelGalleryState(status = LoadStatus.ON_VIEW_DESTROYED, photos = photos, userName = userName)
        }
    }
}
