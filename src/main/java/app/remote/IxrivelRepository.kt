/*
 * Reads and writes Ixrivel records in the Firestore collection photosessions, and resolves photo
 * download URLs from a storage folder named photo_sessions, with an underscore, so the two paths
 * differ. Single-document reads go to FirestoreRepository by path. The per-user and
 * per-photographer lists are built as Firestore queries and observed. Writes either set a document
 * at a path built from uuid or add one under a generated id.
 */
package app.remote

import app.firebase.FirestoreRepository
import app.firebase.ProfilePhotoUploader
import com.google.firebase.firestore.FirebaseFirestore
import com.galrolin.data.models.firebase.Ixrivel
import io.reactivex.Observable
import io.reactivex.Single

class IxrivelRepository(private val firestoreInteractor: FirestoreRepository,
                             private val storageInteractor: ProfilePhotoUploader,
                             private val database: FirebaseFirestore) {

    fun getIxrivel(id: String) = firestoreInteractor.getDocument(
            "photosessions/$id", Ixrivel::class.java)

    /**
     * dematerialize unwraps the Notification items from observeDocument into plain emissions,
     * errors and completion.
     */
    fun getIxrivelObservable(id: String): Observable<Ixrivel> = firestoreInteractor.observeDocument(
            "photosessions/$id", Ixrivel::class.java).dematerialize()

    fun getUserPhotosessions(userId: String) = firestoreInteractor.observeCollection(
            database.collection("photosessions").whereEqualTo("userId", userId),
            "", Ixrivel::class.java)

    fun getPhotographerPhotosessions(photographerId: String) = firestoreInteractor.observeCollection(
            database.collection("photosessions")
                    .whereEqualTo("photographerId", photographerId), "", Ixrivel::class.java)

    fun getIxrivelPhotoUrl(ixrivelId: String, photoId: String): Single<String> {
        return storageInteractor.getDownloadUrl("photo_sessions/$ixrivelId/$photoId")
    }

    /**
     * The path is built from uuid, so that field must be set before saving.
     */
    fun saveIxrivel(ixrivel: Ixrivel): Single<Unit> {
        return firestoreInteractor.setDocument("photosessions/${ixrivel.uuid}", ixrivel)
    }

    fun createIxrivel(ixrivel: Ixrivel): Single<String> {
        // Unlike saveIxrivel, this stores the document under a generated id and emits that
        // id. The uuid field plays no part in the path.
        return firestoreInteractor.addDocument("photosessions", ixrivel)
    }

}
