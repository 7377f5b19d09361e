/*
 * Keeps only sessions whose status is one of three exact, case-sensitive strings and filters out
 * every other status.
 */
package app.gallery.usecase

import com.galrolin.data.models.firebase.Ixrivel
import io.reactivex.functions.Predicate

object ActiveStatusFilter : Predicate<Ixrivel> {
    override fun test(t: Ixrivel): Boolean {
        return t.status == "done" || t.status == "waiting_photos" || t.status == "photoshoot_finished_seen_by_user"
    }
}
