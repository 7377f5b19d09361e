/*
 * Lists the statuses a photo state can report.
 */
package app.photo.state.status

enum class PhotoStatus { LOADING, ON_ERROR, ON_PHOTO_DOWNLOADED }
