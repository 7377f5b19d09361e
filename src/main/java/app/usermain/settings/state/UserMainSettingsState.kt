/*
 * Represents one outcome that the settings view model publishes through its LiveData: a status
 * type plus the payload that status carries. A reader should check status first and then read only
 * the matching field: error for ON_ERROR, email for ON_INVITE_FRIENDS and freePhotosessionsCount
 * for the fetched count. That payload can still be null, because each factory method accepts a
 * nullable argument.
 */
package app.usermain.settings.state

import app.photographer.events.UserMainSettingsStateType

/**
 * Built only through Factory; each state sets status plus at most one payload field, the rest
 * stay null.
 */
class UserMainSettingsState private constructor(
    val status: UserMainSettingsStateType,
    val error: Throwable? = null,
    val email: String? = null,
    val freePhotosessionsCount: Int? = null
) {
    companion object Factory {
        fun navigateToPhotographerWaitingConfirmation() = UserMainSettingsState(
            status = UserMainSettingsStateType.NAVIGATE_TO_PHOTOGRAPHER_WAITING_CONFIRMATION_ACTIVITY
        )

        fun navigateToPhotographerMain() = UserMainSettingsState(
            status = UserMainSettingsStateType.NAVIGATE_TO_PHOTOGRAPHER_MAIN_ACTIVITY
        )

        fun onError(error: Throwable?) = UserMainSettingsState(
            status = UserMainSettingsStateType.ON_ERROR,
            error = error
        )

        fun onInviteFriends(email: String?) = UserMainSettingsState(
            status = UserMainSettingsStateType.ON_INVITE_FRIENDS,
            email = email
        )

        fun onFreePhotosessionsFetched(count: Int?) = UserMainSettingsState(
            status = UserMainSettingsStateType.ON_NUMBER_OF_FREE_PHOTOSESSIONS_FETCHED,
            freePhotosessionsCount = count
        )


    }
}
