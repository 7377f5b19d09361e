/*
 * Firestore model of a user profile with contact data, role and status flags, location, a push
 * token and invite tracking.
 */
package com.galrolin.data.models.firebase

import app.firebase.UuidHolder
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.GeoPoint
import com.google.firebase.firestore.PropertyName

/**
 * PropertyName keeps the is prefix in the stored keys of the is-flags and stores geoHash and
 * location under g and l, uuid stays out of the document, and the defaults give a no-argument
 * constructor.
 */
data class User(
    @get:Exclude override var uuid: String = "",
    var fullName: String = "",
    var email: String = "",
    var phone: String = "",
    @get:PropertyName("isPhotographer") @set:PropertyName("isPhotographer") var isPhotographer: Boolean = false,
    @get:PropertyName("g") @set:PropertyName("g") var geoHash: String? = "",
    @get:PropertyName("l") @set:PropertyName("l") var location: GeoPoint? = null,
    var fcmToken: String = "",
    @get:PropertyName("isConfirmed") @set:PropertyName("isConfirmed") var isConfirmed: Boolean = false,
    @get:PropertyName("isOnline") @set:PropertyName("isOnline") var isOnline: Boolean = false,
    var availableIxrivelNearbyId: String = "",
    var ignoredPhotosessions: MutableList<String> = mutableListOf(),
    var invitedFriends: MutableMap<String, String> = mutableMapOf(),
    var invitedBy: String = ""
) : UuidHolder()
