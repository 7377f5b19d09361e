/*
 * Stores two registration flags in the app's default shared preferences, and each flag reads as
 * false until it is set. The setters write through commit, which blocks until the write finishes
 * and returns whether it succeeded.
 */
package app.prefs

import android.preference.PreferenceManager
import com.galrolin.common.GalroLinApp

class RegistrationPrefs(
    context: GalroLinApp
) {

    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    fun isAdminNotified(): Boolean {
        return prefs.getBoolean("did_send_notification_to_admin_for_registration_as_a_photographer", false)
    }

    fun setAdminNotified(newValue: Boolean): Boolean {
        return prefs.edit().putBoolean(
            "did_send_notification_to_admin_for_registration_as_a_photographer",
            newValue
        ).commit()
    }

    fun isLocationNeverAskAgain(): Boolean {
        return prefs.getBoolean("shared_prefs_is_location_never_ask_again", false)
    }

    fun setLocationNeverAskAgain(newValue: Boolean): Boolean {
        return prefs.edit().putBoolean("shared_prefs_is_location_never_ask_again",
            newValue).commit()
    }
}
