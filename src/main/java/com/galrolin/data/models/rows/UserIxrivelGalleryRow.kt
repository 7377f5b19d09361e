/*
 * Describes one photo row whose mutable isSelected flag tracks selection; the photo status is a
 * plain String.
 */
package com.galrolin.data.models.rows

data class UserIxrivelGalleryRow(
    var ixriVelId: String,
    var photoUrl: String,
    var photoName: String,
    var photoStatus: String,
    var isSelected: Boolean
)
