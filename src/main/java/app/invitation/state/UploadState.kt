/*
 * Pairs an UploadStatus with an optional error; the private constructor means instances come only
 * from the factory functions, and only error() sets an error.
 */
package app.invitation.state

import app.invitation.state.status.UploadStatus

class UploadState private constructor(val status: UploadStatus, val error: Throwable? = null) {
    companion object {
        fun loading() = UploadState(UploadStatus.LOADING)
        fun error(e: Throwable) = UploadState(UploadStatus.ERROR, e)
        fun navigateToUserMain() = UploadState(UploadStatus.ON_NAVIGATE_TO_USER_MAIN_ACTIVITY)
        fun imageUploaded() = UploadState(UploadStatus.ON_IMAGE_UPLOADED_SUCCESSFULLY)
    }
}
