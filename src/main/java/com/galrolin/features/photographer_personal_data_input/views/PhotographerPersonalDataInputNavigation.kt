/*
 * Builds an Intent for the photographer personal-data input screen without starting it, carrying
 * name, email and phone as string extras that default to empty strings.
 */
package com.galrolin.features.photographer_personal_data_input.views

import android.content.Context
import android.content.Intent

fun Context.startPhotographerPersonalDataInputActivity(
  fullName: String = "",
  email: String = "",
  phone: String = ""
): Intent {
  val intent = Intent(this, PhotographerPersonalDataInputActivity::class.java)
  intent.putExtra("photographer_input_personal_data_activity_email_key", email)
  intent.putExtra("photographer_input_personal_data_activity_phone_key", phone)
  intent.putExtra("photographer_input_personal_data_activity_name_key", fullName)
  return intent
}
