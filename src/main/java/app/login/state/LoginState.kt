/*
 * Immutable screen states for the login flow, each pairing a LoginStep with the payload that step
 * needs. The constructor is private, so instances come only from the companion's factory methods.
 * Each factory sets just the fields its step reads, and the rest stay null. A consumer switches on
 * step, then reads error, intent or the name, email and phone fields to match.
 */
package app.login.state

import android.content.Intent
import app.login.state.step.LoginStep

/**
 * No factory sets more than one kind of payload, so error, intent and the contact fields are never
 * non-null together.
 */
class LoginState private constructor(
    val step: LoginStep,
    val error: Throwable? = null,
    val intent: Intent? = null,
    val fullName: String? = null,
    val email: String? = null,
    val phone: String? = null,
) {
    companion object {
        fun loading(): LoginState {
            return LoginState(LoginStep.LOADING)
        }

        fun navigateToPhotographerMain(): LoginState {
            return LoginState(LoginStep.NAVIGATE_TO_PHOTOGRAPHER_MAIN_ACTIVITY)
        }

        fun navigateToPhotographerWaitingList(): LoginState {
            return LoginState(LoginStep.NAVIGATE_TO_PHOTOGRAPHER_WAITING_LIST_ACTIVITY)
        }

        fun navigateToUserMain(): LoginState {
            return LoginState(LoginStep.NAVIGATE_TO_USER_MAIN_ACTIVITY)
        }

        fun showError(error: Throwable): LoginState {
            return LoginState(LoginStep.ERROR, error = error)
        }

        /**
         * Payload: the account's full name, email and phone, to prefill the form. Any of them may
         * be null.
         */
        fun navigateToEnterUserDetails(
            fullName: String?,
            email: String?,
            phone: String?
        ): LoginState {
            return LoginState(
                LoginStep.NAVIGATE_TO_ENTER_USER_DETAILS_ACTIVITY,
                fullName = fullName,
                email = email,
                phone = phone
            )
        }

        /**
         * Only this step carries an intent; every other factory leaves it null.
         */
        fun startGoogleSignIn(intent: Intent): LoginState {
            return LoginState(LoginStep.START_GOOGLE_SIGN_IN_ACTIVITY, intent = intent)
        }

        /**
         * Same payload as navigateToEnterUserDetails, so both screens read it the same way.
         */
        fun navigateToPhotographerEnterDetails(
            fullName: String?,
            email: String?,
            phone: String?
        ): LoginState {
            return LoginState(
                LoginStep.NAVIGATE_TO_PHOTOGRAPHER_ENTER_DETAILS_ACTIVITY,
                fullName = fullName,
                email = email,
                phone = phone
            )
        }
    }
}
