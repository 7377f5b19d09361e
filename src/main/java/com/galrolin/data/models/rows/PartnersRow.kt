/*
 * Holds one partner's display data; the demanded photo count is stored as a String, not a number.
 */
package com.galrolin.data.models.rows

data class PartnersRow(
    var partnerId: String,
    var logoUrl: String,
    var numberOfPhotosDemanded: String,
    var partnerName: String,
    var partnerUrl: String,
    var partnerDescription: String
)
