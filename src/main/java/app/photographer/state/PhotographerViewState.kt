/*
 * Wraps a state type and an optional throwable into an immutable value posted to the photographer
 * screen's LiveData; the private constructor means only the companion methods build instances.
 */
package app.photographer.state

import app.ixrivel.state2.PhotographerViewStateType

class PhotographerViewState private constructor(private val state: PhotographerViewStateType, private val error: Throwable? = null) {

    companion object StateFactory {
        fun loading() = PhotographerViewState(PhotographerViewStateType.LOADING)
        fun navigateToPhotographerWaitingList() = PhotographerViewState(PhotographerViewStateType.ON_NAVIGATE_TO_PHOTOGRAPHER_WAITING_LIST_ACTIVITY)
        fun imageUploadedSuccessfully() = PhotographerViewState(PhotographerViewStateType.ON_IMAGE_UPLOADED_SUCCESSFULLY)
        /**
         * Only this state carries a throwable; getError returns null for all the others.
         */
        fun error(e: Throwable) = PhotographerViewState(PhotographerViewStateType.ERROR, e)
    }

    fun getError(): Throwable? = error
    fun getState(): PhotographerViewStateType = state
}
