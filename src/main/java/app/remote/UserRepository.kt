/*
 * Reads and writes User documents under users/ in Firestore and resolves profile photo URLs from
 * the profile_photos storage folder. Lookups by id, by email and by availableIxrivelNearbyId go
 * through FirestoreRepository. getCurrentUser ties the user document to the signed-in uid reported
 * by AuthSession.
 */
package app.remote

import app.firebase.AuthSession
import app.firebase.FirestoreRepository
import app.firebase.ProfilePhotoUploader
import com.google.firebase.firestore.FirebaseFirestore
import com.galrolin.data.models.firebase.User
import io.reactivex.Observable
import io.reactivex.Single

class UserRepository(private val firestoreInteractor: FirestoreRepository,
                     private val storageInteractor: ProfilePhotoUploader,
                     private val database: FirebaseFirestore) {

    fun getProfilePhotoUrl(id: String) = storageInteractor.getDownloadUrl(
            path = "profile_photos/$id")

    fun getUser(id: String) = firestoreInteractor.getDocument(
            "users/$id", User::class.java)

    /**
     * A query on email may match several users; only the first match is kept, and no match still
     * succeeds instead of erroring.
     */
    fun getUserByEmail(email: String): Single<User> {
        val query = database.collection("users").whereEqualTo("email", email)

        return firestoreInteractor.getCollection(
                query, "", User::class.java).map(FirstUserMapper::selectFirstUser)
    }

    fun getUserObservable(id: String): Observable<User> = firestoreInteractor.observeDocument(
            "users/$id", User::class.java).dematerialize()

    /**
     * Returns the users whose availableIxrivelNearbyId equals the given id as one result, not as
     * an observed stream.
     */
    fun getNearbyUsers(ixrivelId: String) = firestoreInteractor.getCollection(
            database.collection("users").whereEqualTo(
                    "availableIxrivelNearbyId", ixrivelId), "", User::class.java)

    /**
     * switchMap drops the lookup for an older uid when a new uid arrives, so only the latest
     * account's user is emitted.
     */
    fun getCurrentUser() = AuthSession.obtain().observeUserId().switchMap { uid ->
        firestoreInteractor.getDocument(
                "users/$uid", User::class.java).toObservable()
    }

    /**
     * Unlike the other writes, this converts setDocument's Single to an Observable; the path is
     * built from uuid.
     */
    fun saveUser(user: User): Observable<Unit> {
        return firestoreInteractor.setDocument("users/${user.uuid}", user).toObservable()
    }

    private object FirstUserMapper {

        // Falls back to an empty user when no match is found.
        fun selectFirstUser(users: List<User>): User {
            if (users.isEmpty()) {
                return User("")
            } else {
                return users.first()
            }
        }

    }

}
