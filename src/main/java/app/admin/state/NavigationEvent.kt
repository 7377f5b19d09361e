/*
 * Pairs a NavigationTarget with an optional error. The private constructor allows creation only
 * through the companion factories, so only ON_ERROR events carry a non-null Throwable.
 */
package app.admin.state

import app.admin.state.target.NavigationTarget

class NavigationEvent private constructor(
    val target: NavigationTarget,
    val error: Throwable?
) {

    companion object {

        fun photographerMain() =
            NavigationEvent(
                NavigationTarget.NAVIGATE_TO_PHOTOGRAPHER_MAIN_ACTIVITY,
                null
            )

        fun errorEvent(throwable: Throwable) =
            NavigationEvent(
                NavigationTarget.ON_ERROR,
                throwable
            )

        fun userMain() =
            NavigationEvent(
                NavigationTarget.NAVIGATE_TO_USER_MAIN_ACTIVITY,
                null
            )
    }
}
