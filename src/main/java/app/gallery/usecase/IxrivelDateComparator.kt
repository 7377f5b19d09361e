/*
 * Sorts sessions newest first by swapping the arguments to compareValues, so a null createdAt
 * sorts last and a null session throws.
 */
package app.gallery.usecase

import com.galrolin.data.models.firebase.Ixrivel

class IxrivelDateComparator : Comparator<Ixrivel> {
    override fun compare(ixrivel1: Ixrivel?, ixrivel2: Ixrivel?) =
        compareValues(
            ixrivel2!!.createdAt,
            ixrivel1!!.createdAt
        )
}
