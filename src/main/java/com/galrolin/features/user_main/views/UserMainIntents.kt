/*
 * Builds, but does not start, an Intent that opens UserMainActivity.
 */
package com.galrolin.features.user_main.views

import android.content.Context
import android.content.Intent

fun Context.startUserMainActivity(): Intent = Intent(this, UserMainActivity::class.java)
