/*
 * Gallery load phases, each rendered by its own fragment branch.
 */
package app.photographer.gallery.state.type

enum class LoadState {
    LOADING,
    ON_ERROR,
    ON_PHOTOSESSIONS_UPDATED
}
