package app.ixrivel.state.type

/**
 * Each value is built by exactly one member of IxrivelState.StateFactory.
 */
enum class StateType {
  LOADING,
  ON_MY_LOCATION_UPDATED,
  ON_ERROR,
  ON_USER_DENIED_LOCATION_PERMISSION,
  ON_NEVER_ASK_AGAIN_SELECTED_FOR_LOCATION,
  ON_PARTNERS_UPDATED,
  ON_IXRIVEL_STATUS_CHANGED,
  ON_CONTACT_PHOTOGRAPHER
}
