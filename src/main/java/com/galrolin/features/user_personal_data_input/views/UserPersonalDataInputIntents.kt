/*
 * Builds an Intent for UserPersonalDataInputActivity that carries name, email and phone as string
 * extras. Each one is empty when it is not supplied.
 */
package com.galrolin.features.user_personal_data_input.views

import android.content.Context
import android.content.Intent

fun Context.startUserPersonalDataInputActivity(fullName: String = "", email: String = "", phone: String = "") =
    Intent(this, UserPersonalDataInputActivity::class.java).apply {
        // These keys must match the ones the target activity reads.
        putExtra("user_input_personal_data_activity_email_key", email)
        putExtra("user_input_personal_data_activity_phone_key", phone)
        putExtra("user_input_personal_data_activity_name_key", fullName)
    }
