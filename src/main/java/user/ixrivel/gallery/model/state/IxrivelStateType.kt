package user.ixrivel.gallery.model.state

/**
 * Each value has one matching factory in IxrivelGalleryState, which decides which fields are
 * set.
 */
enum class IxrivelStateType {
  LOADING,
  ON_ERROR,
  ON_SUCCESS,
  ON_PHOTOGRAPHER_NAME_UPDATED,
  ON_VIEW_DESTROYED,
  ON_DROPBOX_URL_UPDATED
}
