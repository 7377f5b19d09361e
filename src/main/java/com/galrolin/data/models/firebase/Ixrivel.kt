/*
 * Firestore model linking a user, a photographer, a status, photos, timestamps and a URL.
 */
package com.galrolin.data.models.firebase

import app.firebase.UuidHolder
import com.google.firebase.Timestamp
import com.google.firebase.firestore.Exclude

data class Ixrivel(
    @get:Exclude override var uuid: String = "",
    var userId: String = "",
    var photographerId: String = "",
    var status: String = "",
    var photos: Map<String, String> = mutableMapOf(),
    var createdAt: Timestamp? = null,
    var startedAt: Timestamp? = null,
    var dropBoxUrl: String? = ""
) : UuidHolder()
