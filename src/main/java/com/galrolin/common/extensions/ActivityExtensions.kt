/*
 * Activity helpers that show an error snackbar over the content view and resolve color resources.
 */
package com.galrolin.common.extensions

import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.galrolin.R

fun AppCompatActivity.showSnackbarOnError(e: Throwable?) {
    // Only an exact message match selects the no-internet text; any other non-null error shows the
    // generic text, and null shows nothing.
    val offlineMessage = "Failed to get document because the client is offline."
    if (e != null) {
        Snackbar.make(findViewById(android.R.id.content),
                if (e.message == offlineMessage) getString(R.string.no_internet_error) else getString(R.string.generic_error_text), Snackbar.LENGTH_LONG).show()
    }
}

fun AppCompatActivity.fetchColor(@ColorRes color:Int): Int = ContextCompat.getColor(this,color)
