/*
 * Lists the three outcomes a NavigationEvent can signal: two main-screen destinations or an error.
 */
package app.admin.state.target

enum class NavigationTarget {
    NAVIGATE_TO_PHOTOGRAPHER_MAIN_ACTIVITY,
    NAVIGATE_TO_USER_MAIN_ACTIVITY,
    ON_ERROR
}
