/*
 * Fragment helpers for starting, stopping and checking services, and for showing snackbars on a
 * given view or the activity's content view. startForegroundService relies on isServiceRunning to
 * skip starting a service that is already running.
 */
package com.galrolin.common.extensions

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.galrolin.R

fun Fragment.isServiceRunning(serviceClass: Class<*>): Boolean {
    val manager = requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Requests every running service and matches on the fully qualified class name.
    for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
        if (serviceClass.name == service.service.className) return true
    }
    return false
}

fun Fragment.startForegroundService(serviceClass: Class<*>) {
    if (!isServiceRunning(serviceClass)) {
        // The cast throws if the fragment is detached or its host is not an AppCompatActivity.
        val intent = Intent(activity as AppCompatActivity, serviceClass)
        ContextCompat.startForegroundService((activity as AppCompatActivity), intent)
    }
}

fun Fragment.stopService(serviceClass: Class<*>) {
    val intent = Intent(activity as AppCompatActivity, serviceClass)
    (activity as AppCompatActivity).stopService(intent)
}

fun Fragment.showSnackbarOnError(e: Throwable?, view: View? = null) {
    val offlineMessage = "Failed to get document because the client is offline."
    if (e != null)
        // Uses the given view when present; otherwise activity!! throws if the fragment is
        // detached.
        Snackbar.make(view ?: activity!!.findViewById(android.R.id.content),
                if (e.message == offlineMessage) getString(R.string.no_internet_error) else getString(R.string.generic_error_text), Snackbar.LENGTH_LONG).show()

}

fun Fragment.showMessage(message: String, view: View?) {
    // Falls back to the activity's content view when view is null.
    Snackbar.make(view
            ?: activity!!.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
}
