/*
 * Builds an Intent that opens the photographer waiting-list screen, with no extras.
 */
package com.galrolin.features.photographer_waiting_list.views

import android.content.Context
import android.content.Intent

fun Context.startPhotographerWaitingListActivity(): Intent = Intent(this, PhotographerWaitingListActivity::class.java)
