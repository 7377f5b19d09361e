/*
 * Builds, without launching, an explicit Intent for UserEditPersonalDataActivity from any Context.
 */
package com.galrolin.features.user_edit_personal_data.views

import android.content.Context
import android.content.Intent

fun Context.startUserEditPersonalDataActivity() = Intent(this, UserEditPersonalDataActivity::class.java)
