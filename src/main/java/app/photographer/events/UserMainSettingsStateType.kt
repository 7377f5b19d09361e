package app.photographer.events

/**
 * Values carried as the settings state's status; UserSettingsFragment handles each one.
 */
enum class UserMainSettingsStateType {
    NAVIGATE_TO_PHOTOGRAPHER_MAIN_ACTIVITY,
    NAVIGATE_TO_PHOTOGRAPHER_WAITING_CONFIRMATION_ACTIVITY,
    ON_ERROR,
    LOADING,
    ON_INVITE_FRIENDS,
    ON_NUMBER_OF_FREE_PHOTOSESSIONS_FETCHED
}
