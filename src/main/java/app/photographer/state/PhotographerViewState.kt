package app.photographer.state

import app.ixrivel.state2.GalleryLoadState

/**
 * With a private constructor, states come only from StateFactory, and the error is non-null only
 * for ERROR.
 */
class PhotographerViewState private constructor(private val state: GalleryLoadState, private val error: Throwable? = null) {

    companion object StateFactory {
        fun loading() = PhotographerViewState(GalleryLoadState.LOADING)
        fun navigateToPhotographerWaitingList() = PhotographerViewState(GalleryLoadState.ON_NAVIGATE_TO_PHOTOGRAPHER_WAITING_LIST_ACTIVITY)
        fun imageUploadedSuccessfully() = PhotographerViewState(GalleryLoadState.ON_IMAGE_UPLOADED_SUCCESSFULLY)
        fun error(e: Throwable) = PhotographerViewState(GalleryLoadState.ERROR, e)
    }

    fun getError(): Throwable? = error
    fun getState(): GalleryLoadState = state
}
