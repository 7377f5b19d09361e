/*
 * Lists the kinds of update a PhotographerMainState can carry; each value is set by exactly one
 * function in that class's companion.
 */
package app.ixrivel.state.action

enum class PhotographerMainEvent {

    LOADING,

    ON_MY_LOCATION_UPDATED,

    ON_ERROR,

    ON_USER_DENIED_LOCATION_PERMISSION,

    ON_NEVER_ASK_AGAIN_SELECTED_FOR_LOCATION,

    ON_PARTNERS_UPDATED,

    ON_IXRIVEL_STATUS_CHANGED,

    ON_CONTACT_USER,

    ON_NAVIGATE_TO_USER,

    ON_PHOTOGRAPHER_IS_ONLINE,

    ON_PHOTOGRAPHER_IS_OFFLINE
}
