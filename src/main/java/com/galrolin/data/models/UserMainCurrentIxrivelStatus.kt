/*
 * Mutable holder for a user's current ixrivel, shaped like the photographer-side model but
 * carrying photographer details.
 */
package com.galrolin.data.models

import com.google.android.gms.maps.model.LatLng

/**
 * ixrivelStatus defaults to "initial" instead of an empty string.
 */
data class UserMainCurrentIxrivelStatus(
var ixrivelId: String = "",
var ixrivelStatus: String = "initial",
var photographerPhotoUrl: String? = "",
var photographerName: String? = "",
var photographerPhoneNumber: String? = "",
var photographerDistance: String? = "",
var ixrivelTimeRemaining: String? = "",
var photographerLatLng: LatLng? = null)
