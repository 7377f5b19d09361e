package photographer.settings.state

import photographer.settings.state.type.SettingsStateType

/**
 * The constructor is private, so states come only from StateFactory. error is set only for
 * ON_ERROR, and email only for ON_INVITE_FRIENDS_TAPPED.
 */
class SettingsViewState private constructor(val type: SettingsStateType,
                                            val error: Throwable? = null,
                                            val email: String? = null) {


    companion object StateFactory {
        /**
         * email may be null. The fragment then hides the loader and shares nothing.
         */
        fun onInviteFriendsTapped(email: String?): SettingsViewState {
            return SettingsViewState(SettingsStateType.ON_INVITE_FRIENDS_TAPPED, email = email)
        }

        fun loading(): SettingsViewState {
            return SettingsViewState(SettingsStateType.LOADING)
        }

        fun navigateToUserMain(): SettingsViewState {
            return SettingsViewState(SettingsStateType.NAVIGATE_TO_USER_MAIN_ACTIVITY)
        }

        fun onError(throwable: Throwable?): SettingsViewState {
            return SettingsViewState(SettingsStateType.ON_ERROR, error = throwable)
        }
    }

}
