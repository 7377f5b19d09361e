/*
 * Lists the stages a profile state can report to its observer.
 */
package app.profile.state.status

enum class ProfileStatus { LOADING, ERROR, ON_USER_FETCHED, ON_USER_UPDATED }
