/*
 * Wraps one Android Location so it travels as its own event type.
 */
package com.galrolin.common.rx.events

import android.location.Location

class UserLocationUpdatedEvent(val location: Location)
