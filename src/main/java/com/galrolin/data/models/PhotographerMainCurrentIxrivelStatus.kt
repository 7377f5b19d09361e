/*
 * Mutable holder for a photographer's current ixrivel: user details, distance, remaining time,
 * location and two request flags.
 */
package com.galrolin.data.models

import com.google.android.gms.maps.model.LatLng

/**
 * Every field has a default, so a no-argument instance can be built.
 */
data class PhotographerMainCurrentIxrivelStatus(
var ixrivelId: String = "",
var ixrivelStatus: String = "",
var userPhotoUrl: String? = "",
var userName: String? = "",
var userPhoneNumber: String? = "",
var userDistance: String? = "",
var ixrivelTimeRemaining: String? = "",
var userLatLng: LatLng? = null,
var isRequestForIxrivel: Boolean = false,
var requestForIxrivelCanceled: Boolean = false)
