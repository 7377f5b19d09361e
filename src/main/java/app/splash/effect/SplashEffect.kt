/*
 * Describes one navigation or dialog action for the splash screen. Instances are built only
 * through the Factory functions, each of which fixes the SplashEffectType; only error attaches a
 * Throwable.
 */
package app.splash.effect

import app.splash.effect.type.SplashEffectType

/**
 * The private constructor keeps error null for every type except ON_ERROR.
 */
class SplashEffect private constructor(
    val type: SplashEffectType,
    val error: Throwable? = null
) {
    companion object Factory {
        fun navigateToWelcome() = SplashEffect(SplashEffectType.ON_NAVIGATE_TO_WELCOME_SCREEN)
        fun navigateToUserMain() = SplashEffect(SplashEffectType.ON_NAVIGATE_TO_USER_MAIN_SCREEN)
        fun navigateToInputPersonalData() = SplashEffect(SplashEffectType.ON_NAVIGATE_TO_INPUT_PERSONAL_DATA)
        fun navigateToPhotographerInputPersonalData() = SplashEffect(SplashEffectType.ON_NAVIGATE_TO_PHOTOGRAPHER_INPUT_PERSONAL_SCREEN)
        fun navigateToPhotographerMain() = SplashEffect(SplashEffectType.ON_NAVIGATE_TO_PHOTOGRAPHER_MAIN_SCREEN)
        fun navigateToPhotographerWaitingList() = SplashEffect(SplashEffectType.ON_NAVIGATE_TO_PHOTOGRAPHER_WAITING_LIST_SCREEN)
        fun openGooglePlay() = SplashEffect(SplashEffectType.OPEN_GOOGLE_PLAY)
        fun error(e: Throwable) = SplashEffect(SplashEffectType.ON_ERROR, e)

        fun showUpdateAppDialog() = SplashEffect(SplashEffectType.ON_SHOW_UPDATE_APP_DIALOG)
    }
}
