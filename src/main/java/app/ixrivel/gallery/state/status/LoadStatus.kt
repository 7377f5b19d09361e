package app.ixrivel.gallery.state.status

/**
 * Each value is handled by its own branch of IxriVelGalleryFragment.renderState.
 */
enum class LoadStatus {
    LOADING, ON_ERROR, ON_SUCCESS, ON_USER_NAME_UPDATED, ON_VIEW_DESTROYED
}
