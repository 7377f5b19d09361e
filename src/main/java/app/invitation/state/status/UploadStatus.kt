/*
 * Status values carried by UploadState, each created by one factory function.
 */
package app.invitation.state.status

enum class UploadStatus { LOADING, ON_NAVIGATE_TO_USER_MAIN_ACTIVITY, ERROR, ON_IMAGE_UPLOADED_SUCCESSFULLY }
