/*
 * Lists the four kinds of settings screen state the fragment renders.
 */
package photographer.settings.state.type

enum class SettingsStateType {
    LOADING,
    NAVIGATE_TO_USER_MAIN_ACTIVITY,
    ON_ERROR,
    ON_INVITE_FRIENDS_TAPPED
}
