/*
 * Turns the signed-in user's photo sessions into gallery rows. Session lists for each user id
 * arrive as notifications and are turned back into normal stream events, so an error notification
 * fails the stream. Each list is sorted, filtered to active statuses and mapped to rows whose
 * title and photo start empty. Each row is then completed by looking up the session's photographer
 * and that photographer's profile photo URL, and one finished list is emitted per session list.
 */
package app.gallery.usecase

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

class GalleryRowsUseCase(
    private val context: Context,
    private val userRepository: UserRepository,
    private val ixrivelRepository: IxrivelRepository
) {

    /**
     * Each emitted user id starts another load without cancelling earlier ones. Sessions come
     * sorted newest first and filtered, and concatMap keeps that order while loading photographers
     * one at a time. toList emits only after every row loads, so one failed photographer lookup
     * fails the whole list.
     */
    fun loadGalleryRows(): Observable<List<UserMainGalleryRecyclerViewRow>> =
        AuthSession.obtain().observeUserId()
            .flatMap { userId -> ixrivelRepository.getUserPhotosessions(userId) }
            .dematerialize<List<Ixrivel>>()
            .flatMap { list ->
                Observable
                    .fromIterable<Ixrivel>(list.sortedWith(IxrivelDateComparator()))
                    .filter(ActiveStatusFilter)
                    .map { ixrivel -> Pair(buildRow(ixrivel), ixrivel) }
                    .concatMap { pair ->
                        loadPhotographerRow(
                            pair.first,
                            pair.second
                        ).toObservable()
                    }
                    .toList()
                    .toObservable()
            }

    /**
     * Chooses the row type and subtitle from the status alone: "done" gives a photos-available row
     * dated by creation day, and any other status gives the waiting text.
     */
    private fun buildRow(ixrivel: Ixrivel): UserMainGalleryRecyclerViewRow {
        val rowType = when (ixrivel.status) {
            "done" -> UserMainGalleryRecyclerViewRowType.PHOTOS_AVAILABLE
            else -> UserMainGalleryRecyclerViewRowType.WAITING_FOR_PHOTOS
        }

        // For "done" sessions createdAt must be set, or the !! throws inside map and fails the
        // whole list. The pattern gives a zero-padded day, then month, then a four-digit year,
        // separated by slashes.
        val subtitle = when (ixrivel.status) {
            "done" -> DateFormat.format(
                "dd/MM/yyyy",
                ixrivel.createdAt!!.toDate()
            ).toString()
            else -> context.getString(R.string.user_main_gallery_fragment_waiting_for_photos_subtitle_row)
        }

        // The title and photoUrl placeholders are overwritten in place by loadPhotographerRow on
        // this same object.
        return UserMainGalleryRecyclerViewRow(
            type = rowType,
            ixriVelId = ixrivel.uuid,
            title = "",
            subtitle = subtitle,
            photoUrl = ""
        )
    }

    // Fills the row's title and photo with the photographer's name and profile photo
    private fun loadPhotographerRow(
        row: UserMainGalleryRecyclerViewRow,
        ixrivel: Ixrivel
    ): Single<UserMainGalleryRecyclerViewRow> {
        // Single.create wraps the nested chain so that disposing the outer subscriber also
        // disposes the inner lookup through setDisposable.
        return Single.create<UserMainGalleryRecyclerViewRow> { emitter ->
            var photographerName = ""
            // The name is kept in a local because the flatMap to the photo URL replaces the User
            // value with the URL.
            emitter.setDisposable(loadUser(ixrivel.photographerId)
                .flatMap { photographer ->
                    photographerName = photographer.fullName
                    userRepository.getProfilePhotoUrl(photographer.uuid)
                }.subscribe({
                    // Changes the row that was passed in instead of copying it, then emits that
                    // same instance.
                    row.title = photographerName
                    row.photoUrl = it
                    emitter.onSuccess(row)
                }, ThrowableForwarder(emitter)))
        }
    }

    private fun loadUser(userId: String): Single<User> = userRepository.getUser(userId)

}
