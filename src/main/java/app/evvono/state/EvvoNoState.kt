/*
 * Immutable status for the order screen; the private constructor limits instances to the three
 * factories, and only error attaches a Throwable.
 */
package app.evvono.state

import app.evvono.state.status.EvvoNoStatus

class EvvoNoState private constructor(val state: EvvoNoStatus, val error: Throwable? = null) {

    companion object {

        fun loading() =
            EvvoNoState(EvvoNoStatus.LOADING)

        fun success() =
            EvvoNoState(EvvoNoStatus.ON_SUCCESS)

        fun error(throwable: Throwable) =
            EvvoNoState(EvvoNoStatus.ON_ERROR, throwable)
    }
}
