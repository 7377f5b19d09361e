/*
 * Writes any error to the debug log, falling back to toString when the message is null.
 */
package com.galrolin.device.services.update_user_location_service

import android.util.Log
import io.reactivex.functions.Consumer

internal object UserLocationErrorConsumer : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Log.d("bla", error.message ?: error.toString());
    }
}
