/*
 * Turns the version number from SettingsRepository into a Single that tells whether an update is
 * needed.
 */
package app.services.factories

import io.reactivex.Single
import io.reactivex.functions.Function
import app.remote.SettingsRepository

class CheckAppVersionUseCase(
        private val settingsRepository: SettingsRepository
) {
    fun observeUpdateRequired(): Single<Boolean> {
        return settingsRepository.getAppVersion().map(UpdateRequiredMapper)
    }

    private object UpdateRequiredMapper : Function<Int, Boolean> {

        private const val INSTALLED_VERSION_CODE = 3

        override fun apply(storeVersion: Int): Boolean {
            return isNewerStoreVersion(storeVersion)
        }

        /**
         * The comparison is strict: a store version of 4 gives true, while 3 or lower gives false.
         */
        private fun isNewerStoreVersion(storeVersion: Int): Boolean {
            return storeVersion > INSTALLED_VERSION_CODE
        }
    }
}
