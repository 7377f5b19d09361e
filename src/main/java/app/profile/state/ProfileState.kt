/*
 * Holds an immutable profile result for the UI. The private constructor limits creation to the
 * factory methods, which fill only the fields their status needs.
 */
package app.profile.state

import app.profile.state.status.ProfileStatus

class ProfileState private constructor(
    val status: ProfileStatus,
    val name: String? = null,
    val avatarUrl: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val error: Throwable? = null) {
    companion object Factory {
        fun loading(): ProfileState =
            ProfileState(ProfileStatus.LOADING)

        fun userUpdated(): ProfileState =
            ProfileState(ProfileStatus.ON_USER_UPDATED)

        fun error(error: Throwable) =
            ProfileState(ProfileStatus.ERROR, error = error)

        /**
         * Only this method sets profile fields. avatarUrl alone may be null, while name, email and
         * phone are required.
         */
        fun userFetched(name: String, avatarUrl: String?, email: String, phone: String) =
            ProfileState(ProfileStatus.ON_USER_FETCHED, name, avatarUrl, email, phone)
    }
}
