/*
 * Immutable snapshot of the gallery screen that can only be built through the companion factories,
 * because the constructor is private. Each factory sets the state type plus just the fields that
 * type uses and leaves the rest null, so a reader switches on state before reading a field.
 */
package user.ixrivel.gallery.model

import com.galrolin.data.models.rows.UserIxrivelGalleryRow
import user.ixrivel.gallery.model.state.IxrivelStateType

class IxrivelGalleryState private constructor(
  val state: IxrivelStateType,
  val rows: List<UserIxrivelGalleryRow>?,
  val error: Throwable?,
  val photographerName: String?,
  val dropboxUrl: String?
) {

  companion object {
    fun loading(): IxrivelGalleryState {
      return IxrivelGalleryState(IxrivelStateType.LOADING, null, null, null, null)
    }

    fun photographerNameUpdated(photographerName: String?): IxrivelGalleryState {
      return IxrivelGalleryState(IxrivelStateType.ON_PHOTOGRAPHER_NAME_UPDATED, null, null, photographerName, null)
    }

    fun success(rows: List<UserIxrivelGalleryRow>?): IxrivelGalleryState {
      return IxrivelGalleryState(IxrivelStateType.ON_SUCCESS, rows, null, null, null)
    }

    fun error(error: Throwable?): IxrivelGalleryState {
      return IxrivelGalleryState(IxrivelStateType.ON_ERROR, null, error, null, null)
    }

    fun dropboxUrlUpdated(dropboxUrl: String?): IxrivelGalleryState {
      return IxrivelGalleryState(IxrivelStateType.ON_DROPBOX_URL_UPDATED, null, null, null, dropboxUrl)
    }

    /**
     * This is the one factory that carries rows, name and URL together, so a rebuilt view can
     * restore all three from a single state.
     */
    fun viewDestroyed(rows: List<UserIxrivelGalleryRow>?, photographerName: String?, dropboxUrl: String?): IxrivelGalleryState {
      return IxrivelGalleryState(IxrivelStateType.ON_VIEW_DESTROYED, rows, null, photographerName, dropboxUrl)
    }
  }
}
