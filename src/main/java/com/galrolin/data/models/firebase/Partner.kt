/*
 * Firestore record describing a partner by name, url, description and image name.
 */
package com.galrolin.data.models.firebase

import app.firebase.UuidHolder
import com.google.firebase.firestore.Exclude

/**
 * numberOfPhotosInDemand is held as a String, not a number; as in Order, uuid is excluded from
 * stored fields.
 */
data class Partner(@get: Exclude override var uuid: String = "",
                   var numberOfPhotosInDemand: String = "",
                   var name: String = "",
                   var url: String = "",
                   var description: String = "",
                   var imageName: String = ""

) : UuidHolder() {

}
