package app.ixrivel.state2

/**
 * Load, navigation, error and upload outcomes for the photographer personal data input screen.
 */
enum class PhotographerViewStateType {
  LOADING,
  ON_NAVIGATE_TO_PHOTOGRAPHER_WAITING_LIST_ACTIVITY,
  ERROR,
  ON_IMAGE_UPLOADED_SUCCESSFULLY
}
