package app.firebase

import app.remote.SettingsRepository
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.GeoPoint
import com.galrolin.data.models.firebase.User
import io.reactivex.Single
import i.a.a.c_2
import i.a.a.h.a_2

class NearbyUsersRepository constructor(
    private val geoFirestore: c_2,
    private val settingsRepository: SettingsRepository
) {

    fun updateUserLocation(geoPoint: GeoPoint, userId: String): Single<Unit> {
        // A null exception in the callback means the write succeeded.
        return Single.create { emitter ->
            a_2.a(geoFirestore, userId, geoPoint) { exception ->
                if (exception == null) emitter.onSuccess(Unit) else emitter.onError(exception)
            }
        }
    }

    fun findNearbyUsers(location: GeoPoint): Single<List<User>> =
        settingsRepository.getIxriVelRequestRadius().flatMap { radius ->
            Single.create<List<User>> { emitter ->
                val users = mutableListOf<User>()
                val query = geoFirestore.a(location, radius)
                query.a(object : i.a.a.i.a_2 {
                    override fun a(documentSnapshot: DocumentSnapshot, location: GeoPoint) {
                        // Snapshots that map to null are dropped; uuid comes from c().
                        documentSnapshot.a(User::class.java)?.also { user ->
                            user.uuid = documentSnapshot.c()
                            users.add(user)
                        }
                    }

                    // Only documents passed to the two-argument a overload are kept; these
                    // callbacks ignore theirs.
                    override fun b(documentSnapshot: DocumentSnapshot, location: GeoPoint) = Unit

                    override fun c(documentSnapshot: DocumentSnapshot, location: GeoPoint) = Unit

                    override fun a(documentSnapshot: DocumentSnapshot) = Unit

                    override fun a(exception: Exception) = emitter.onError(exception)

                    override fun a() {
                        emitter.onSuccess(users)
                        // Called after onSuccess, so the emitted list is final at that point.
                        query.a()
                    }

                })
            }
        }

}
