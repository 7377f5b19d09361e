/*
 * Turns one ixrivel record, loaded by id, into gallery rows and into the first names and Dropbox
 * url shown with them. loadGalleryRows stores the shared record stream in ixrivelObservable, and
 * the name and url getters read that field, so it must run before them. Each record emission
 * fetches one url per photo entry, builds rows with selection off, and emits them sorted by photo
 * name.
 */
package app.ixrivel.domain

import app.remote.IxrivelRepository
import app.remote.UserRepository
import com.galrolin.data.models.firebase.Ixrivel
import com.galrolin.data.models.firebase.User
import com.galrolin.data.models.rows.UserIxrivelGalleryRow
import io.reactivex.Observable
import io.reactivex.functions.Function

class GetIxrivelDetailsUseCase(
    private val ixrivelRepository: IxrivelRepository,
    private val userRepository: UserRepository) {

    /**
     * This field is lateinit, so reading it before loadGalleryRows has run throws
     * UninitializedPropertyAccessException; all three getters depend on that call order.
     */
    lateinit var ixrivelObservable: Observable<Ixrivel>

    /**
     * Each emission of the shared record starts a new user lookup by photographerId, so a changed
     * record yields a new name.
     */
    fun getPhotographerName(): Observable<String> = ixrivelObservable
        .flatMap { ixrivel -> userRepository.getUser(ixrivel.photographerId).toObservable() }
        .map(PhotographerNameMapper)

    fun getUserName(): Observable<String> = ixrivelObservable
        .flatMap { ixrivel -> userRepository.getUser(ixrivel.userId).toObservable() }
        .map(UserNameMapper)

    fun getDropBoxUrl(): Observable<String> = ixrivelObservable.flatMap(DropBoxUrlMapper)

    fun loadGalleryRows(ixrivelId: String): Observable<List<UserIxrivelGalleryRow>> {
        // Reassigned on every call, so streams built from an earlier call keep the earlier source.
        // replay(1).refCount() makes the source multicast, so streams built from this field share
        // one upstream: the first subscriber connects it and later ones get the latest session
        // (the client's gallery subscribes 3 streams, the photographer's 2).
        ixrivelObservable = ixrivelRepository
            .getIxrivelObservable(ixrivelId)
            .replay(1)
            .refCount()
        return ixrivelObservable
            .flatMap { ixrivel ->
                Observable.fromIterable(ixrivel.photos.toList())
                    .flatMap { photoPair ->
                        ixrivelRepository.getIxrivelPhotoUrl(ixrivelId, photoPair.first)
                            .toObservable()
                            .map(PhotoPairMapper(photoPair))
                    }
                    .map { photoTriple ->
                        UserIxrivelGalleryRow(
                            ixrivelId,
                            photoTriple.first,
                            photoTriple.second.first,
                            photoTriple.second.second,
                            false
                        )
                    }
                    .toList()
                    .toObservable()
                    .map(SortByPhotoNameMapper)
            }
    }

    private object UserNameMapper : Function<User, String> {
        override fun apply(user: User): String = toFirstName(user)
        /**
         * substringBefore returns the whole string when there is no space: "Ana Lima" gives "Ana",
         * "Ana" stays "Ana", and " Ana" gives an empty string.
         */
        fun toFirstName(user: User): String = user.fullName.substringBefore(" ")
    }

    private object PhotographerNameMapper : Function<User, String> {
        override fun apply(user: User): String = toFirstName(user)
        fun toFirstName(user: User): String = user.fullName.substringBefore(" ")
    }

    private object DropBoxUrlMapper : Function<Ixrivel, Observable<String>> {
        override fun apply(ixrivel: Ixrivel): Observable<String> = mapToDropBoxUrl(ixrivel)
        /**
         * A null url becomes an empty string, so subscribers still get one value per record
         * instead of a null.
         */
        fun mapToDropBoxUrl(ixrivel: Ixrivel): Observable<String> = Observable.just(ixrivel.dropBoxUrl ?: "")
    }

    /**
     * Pairs the loaded url with the photo entry it was loaded for,
     * so both can be passed on to [UserIxrivelGalleryRow]
     */
    private class PhotoPairMapper(
        private val photo: Pair<String, String>
    ) : Function<String, Pair<String, Pair<String, String>>> {
        override fun apply(url: String): Pair<String, Pair<String, String>> = toPhotoPair(url)
        fun toPhotoPair(url: String): Pair<String, Pair<String, String>> = Pair(url, photo)
    }

    /**
     * Sorts the rows by photo name, ignoring case
     */
    private object SortByPhotoNameMapper : Function<List<UserIxrivelGalleryRow>, List<UserIxrivelGalleryRow>> {
        override fun apply(list: List<UserIxrivelGalleryRow>): List<UserIxrivelGalleryRow> = sortByPhotoName(list)
        fun sortByPhotoName(list: List<UserIxrivelGalleryRow>): List<UserIxrivelGalleryRow> {
            // The sort is stable and case-insensitive: ["B.jpg", "a.jpg"] becomes ["a.jpg",
            // "B.jpg"], whereas natural String order would keep "B.jpg" first. Rows with equal
            // names keep their collected order.
            return list.sortedWith(PhotoNameComparator(String.CASE_INSENSITIVE_ORDER))
        }
        private class PhotoNameComparator(private val comparator: Comparator<String>) :
            Comparator<UserIxrivelGalleryRow> {
            override fun compare(left: UserIxrivelGalleryRow, right: UserIxrivelGalleryRow): Int =
                comparator.compare(left.photoName, right.photoName)
        }
    }
}
