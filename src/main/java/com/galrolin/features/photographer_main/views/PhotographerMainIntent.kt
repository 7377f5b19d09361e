/*
 * Builds, without starting, an explicit intent for PhotographerMainActivity with no extras.
 */
package com.galrolin.features.photographer_main.views

import android.content.Context
import android.content.Intent

fun Context.startPhotographerMainActivity() : Intent {
    return Intent(this, PhotographerMainActivity::class.java)
}
