/*
 * Lists the three load states that the gallery screen renders.
 */
package gallery.state

enum class GalleryLoadState {
    LOADING,
    ON_ERROR,
    ON_PHOTOSESSIONS_UPDATED
}
