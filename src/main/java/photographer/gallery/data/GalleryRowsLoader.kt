/*
 * Turns the signed-in photographer's photosessions into gallery rows. loadIxrivelRows follows the
 * user id from AuthSession and fetches that photographer's sessions. It then unwraps the
 * notification stream with dematerialize. For each session list, it sorts by creation time,
 * filters by status, builds a partial row per session with buildRow and completes it with
 * fetchUserDetails. concatMap keeps the sorted order while each user lookup finishes, and toList
 * emits one finished list for each session list received.
 */
package photographer.gallery.data

import android.content.Context
import android.text.format.DateFormat
import app.firebase.AuthSession
import app.remote.IxrivelRepository
import app.remote.UserRepository
import com.galrolin.R
import com.galrolin.data.models.firebase.Ixrivel
import com.galrolin.data.models.firebase.User
import com.galrolin.data.models.rows.UserMainGalleryRecyclerViewRow
import com.galrolin.data.models.rows.UserMainGalleryRecyclerViewRowType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter

class GalleryRowsLoader(private val context: Context, private val userRepository: UserRepository, private val ixrivelRepository: IxrivelRepository) {

    fun loadIxrivelRows(): Observable<List<UserMainGalleryRecyclerViewRow>> {
        // dematerialize expects the repository to emit Notification values; an error notification
        // ends this stream with that error.
        return AuthSession.obtain().observeUserId()
            .flatMap { photographerId -> this.ixrivelRepository.getPhotographerPhotosessions(photographerId) }
            .dematerialize<List<Ixrivel>>().flatMap { photosessions ->
                // Newest sessions first, keeping only the states shown in the gallery
                Observable.fromIterable(photosessions.sortedWith(compareByDescending { it.createdAt }))
                    .filter { ixrivel ->
                        (ixrivel.status == "done"
                            || ixrivel.status == "waiting_photos"
                            || ixrivel.status == "photoshoot_finished_seen_by_photographer")
                    }
                    .map { session -> Pair(this.buildRow(session), session) }
                    .concatMap { rowWithSession -> this.fetchUserDetails(rowWithSession.first, rowWithSession.second).toObservable() }
                    .toList().toObservable()
            }
    }

    /**
     * Any status other than "done" that reaches here is one of the two waiting states let through
     * the filter, so both map to WAITING_FOR_PHOTOS.
     */
    private fun buildRow(ixrivel: Ixrivel): UserMainGalleryRecyclerViewRow {
        val type: UserMainGalleryRecyclerViewRowType
        val subTitle: String
        if (ixrivel.status != "done") {
            type = UserMainGalleryRecyclerViewRowType.WAITING_FOR_PHOTOS
            subTitle = this.context.getString(R.string.photographer_main_gallery_fragment_waiting_for_photos_subtitle_row)
        } else {
            type = UserMainGalleryRecyclerViewRowType.PHOTOS_AVAILABLE
            // Done rows show the creation date as a two-digit day and month and a four-digit year,
            // separated by slashes. createdAt!! throws on a done session that has no creation
            // time.
            subTitle =
                DateFormat.format("dd/MM/yyyy", ixrivel.createdAt!!.toDate()).toString()
        }
        // Title and photo URL stay empty until fetchUserDetails fills them.
        return UserMainGalleryRecyclerViewRow(type, ixrivel.uuid, "", subTitle, "")
    }

    private fun fetchUser(userId: String): Single<User> {
        return this.userRepository.getUser(userId)
    }

    // Fills the row with the session user's name and profile photo URL
    private fun fetchUserDetails(row: UserMainGalleryRecyclerViewRow, ixrivel: Ixrivel): Single<UserMainGalleryRecyclerViewRow> {
        // The Single defers the user and photo lookups until concatMap subscribes, so only one
        // session's lookups run at a time.
        return Single.create { emitter: SingleEmitter<UserMainGalleryRecyclerViewRow> ->
            var userName = ""
            this.fetchUser(ixrivel.userId)
                .flatMap { user ->
                    userName = user.fullName
                    // userName is captured here because the next step receives only the photo URL.
                    return@flatMap this.userRepository.getProfilePhotoUrl(user.uuid)
                }.subscribe({ photoUrl ->
                    row.title = userName
                    row.photoUrl = photoUrl
                    // The row built by buildRow is changed in place and emitted. An error in
                    // either lookup fails this Single, and with it the whole list.
                    emitter.onSuccess(row)
                }) { error -> emitter.onError(error) }
        }
    }

}
