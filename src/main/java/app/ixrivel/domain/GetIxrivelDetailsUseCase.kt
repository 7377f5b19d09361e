package app.ixrivel.domain

import app.remote.IxrivelRepository
import app.remote.UserRepository
import com.galrolin.data.models.firebase.Ixrivel
import com.galrolin.data.models.firebase.User
import com.galrolin.data.models.rows.UserIxrivelGalleryRow
import e.b.b0.n
import e.b.l

class GetIxrivelDetailsUseCase(
    private val ixrivelRepository: IxrivelRepository,
    private val userRepository: UserRepository) {

    /**
     * Assigned only in loadGalleryRows. Calling a name or url getter before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ixrivelObservable: l<Ixrivel>

    fun getPhotographerName(): l<String> = ixrivelObservable
        .flatMap { ixrivel -> userRepository.getUser(ixrivel.photographerId).c() }
        .map(PhotographerNameMapper)

    fun getUserName(): l<String> = ixrivelObservable
        .flatMap { ixrivel -> userRepository.getUser(ixrivel.userId).c() }
        .map(UserNameMapper)

    fun getDropBoxUrl(): l<String> = ixrivelObservable.flatMap(DropBoxUrlMapper)

    fun loadGalleryRows(ixrivelId: String): l<List<UserIxrivelGalleryRow>> {
        // Reassigned on every call, so streams built from an earlier call keep the earlier source.
        // publish() makes the source multicast, so streams built from this field share one
        // upstream.
        ixrivelObservable = ixrivelRepository
            .getIxrivelObservable(ixrivelId)
            .publish()
            .a(3)
        // flatMap may emit the url results in any order, which is why the collected rows are
        // sorted by name at the end. A session with no photos still yields one empty list.
        val result = ixrivelObservable
            .flatMap { ixrivel ->
                l.fromIterable(ixrivel.photos.toList())
                    .flatMap { photoPair ->
                        ixrivelRepository.getIxrivelPhotoUrl(ixrivelId, photoPair.first)
                            .c()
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
                    .c()
                    .map(SortByPhotoNameMapper)
            }
        return result
    }

    private object UserNameMapper : n<User, String> {
        override fun a(user: User): String = toFullName(user)
        /**
         * Keeps only the text before the first space, so "A B C" gives "A". A name with no space
         * is returned whole.
         */
        fun toFullName(user: User): String = user.fullName.substringBefore(" ")
    }

    private object PhotographerNameMapper : n<User, String> {
        override fun a(user: User): String = toFullName(user)
        /**
         * Same rule as UserNameMapper, applied to the photographer's full name.
         */
        fun toFullName(user: User): String = user.fullName.substringBefore(" ")
    }

    private object DropBoxUrlMapper : n<Ixrivel, l<String>> {
        override fun a(ixrivel: Ixrivel): l<String> = mapToDropBoxUrl(ixrivel)
        fun mapToDropBoxUrl(ixrivel: Ixrivel): l<String> = l.just(ixrivel.dropBoxUrl)
    }

    /**
     * Pairs the loaded url with the photo entry it was loaded for,
     * so both can be passed on to [UserIxrivelGalleryRow]
     */
    private class PhotoPairMapper(
        private val pair: Pair<String, String>
    ) : n<String, Pair<String, Pair<String, String>>> {
        override fun a(it: String): Pair<String, Pair<String, String>> = toPhotoPair(it)
        fun toPhotoPair(it: String): Pair<String, Pair<String, String>> = Pair(it, pair)
    }

    /**
     * Sorts the rows by photo name, ignoring case
     */
    private object SortByPhotoNameMapper : n<List<UserIxrivelGalleryRow>, List<UserIxrivelGalleryRow>> {
        override fun a(list: List<UserIxrivelGalleryRow>): List<UserIxrivelGalleryRow> = sortByPhotoName(list)
        fun sortByPhotoName(list: List<UserIxrivelGalleryRow>): List<UserIxrivelGalleryRow> {
            // Names that differ only in case compare as equal. sortedWith is stable, so such rows
            // keep their arrival order.
            return list.sortedWith(PhotoNameComparator(String.CASE_INSENSITIVE_ORDER))
        }
        private class PhotoNameComparator(private val comparator: Comparator<String>) :
            Comparator<UserIxrivelGalleryRow> {
            override fun compare(o: UserIxrivelGalleryRow, o1: UserIxrivelGalleryRow): Int =
                comparator.compare(o.photoName, o1.photoName)
        }
    }
}
