/*
 * Outcomes of asking the user for location access or permission.
 */
package app.location.event2

enum class LocationEvent {

    ON_LOCATION_ENABLED,
    ON_USER_DENIED_LOCATION_PERMISSION,
    ON_NEVER_ASK_AGAIN_SELECTED_FOR_LOCATION
}
