/*
 * Status attached to each location item: ENABLED, DISABLED for a null result, or one of two
 * permission-denied states.
 */
package com.galrolin.device.location

enum class LocationPermissionStatus {
    ENABLED, DISABLED, MISSING_PERMISSION, NEVER_ASK_AGAIN
}
