/*
 * Describes one main gallery row tagged by its type; photoUrl defaults to an empty string when
 * omitted.
 */
package com.galrolin.data.models.rows

data class UserMainGalleryRecyclerViewRow(
    var type: UserMainGalleryRecyclerViewRowType,
    var ixriVelId: String,
    var title: String,
    var subtitle: String,
    var photoUrl: String = ""
)
