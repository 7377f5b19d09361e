package app.evvono.state.status

/**
 * Each value maps to one branch of EvvoNoFragment.handleState.
 */
enum class EvvoNoStatus {
    LOADING,
    ON_ERROR,
    ON_SUCCESS
}
