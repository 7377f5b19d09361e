/*
 * Names the two main gallery row kinds: still waiting for photos, or photos available.
 */
package com.galrolin.data.models.rows

enum class UserMainGalleryRecyclerViewRowType {
    WAITING_FOR_PHOTOS,
    PHOTOS_AVAILABLE,
}
