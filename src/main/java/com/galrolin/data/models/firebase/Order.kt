/*
 * Firestore order record: user and photographer ids, names and emails, plus a status, a photo list
 * and an optional creation time.
 */
package com.galrolin.data.models.firebase

import app.firebase.UuidHolder
import com.google.firebase.Timestamp
import com.google.firebase.firestore.Exclude

/**
 * Exclude on the uuid getter keeps uuid out of the fields Firestore writes; giving every parameter
 * a default yields the no-argument constructor Firestore deserialization needs.
 */
data class Order(@get: Exclude override var uuid: String = "",
                 var ixrivelId: String = "",
                 var userId: String = "",
                 var userName: String = "",
                 var userEmail: String = "",
                 var photographerId: String = "",
                 var photographerName: String = "",
                 var photographerEmail: String = "",
                 var status: String = "",
                 var photos: ArrayList<String> = ArrayList(),
                 var createdAt: Timestamp? = null) : UuidHolder() {
}
