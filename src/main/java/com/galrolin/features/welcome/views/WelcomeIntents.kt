/*
 * Builds, but does not start, an Intent that opens WelcomeActivity.
 */
package com.galrolin.features.welcome.views

import android.content.Context
import android.content.Intent

fun Context.startWelcomeActivity(): Intent =
    Intent(this, WelcomeActivity::class.java)
