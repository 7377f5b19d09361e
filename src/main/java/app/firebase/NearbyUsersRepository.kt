/*
 * Stores user positions with GeoFirestore and turns a one-time radius search into a Single list of
 * users. updateUserLocation turns the completion callback of setLocation into success or error.
 * findNearbyUsers first reads the radius from settings, then runs a geo query. It collects users
 * as their documents enter and emits them when the query reports ready, then removes the listeners
 * so that later events cannot change the result.
 */
package app.firebase

import app.remote.SettingsRepository
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.GeoPoint
import com.galrolin.data.models.firebase.User
import io.reactivex.Single
import org.imperiumlabs.geofirestore.GeoFirestore
import org.imperiumlabs.geofirestore.listeners.GeoQueryDataEventListener

class NearbyUsersRepository constructor(
    private val geoFirestore: GeoFirestore,
    private val settingsRepository: SettingsRepository
) {

    fun updateUserLocation(geoPoint: GeoPoint, userId: String): Single<Unit> {
        return Single.create { emitter ->
            geoFirestore.setLocation(userId, geoPoint) { exception ->
                if (exception == null) emitter.onSuccess(Unit) else emitter.onError(exception)
            }
        }
    }

    /**
     * The radius is read again for each subscription; if that Single fails, the result fails and
     * no geo query starts.
     */
    fun findNearbyUsers(location: GeoPoint): Single<List<User>> =
        settingsRepository.getIxriVelRequestRadius().flatMap { radius ->
            Single.create<List<User>> { emitter ->
                val users = mutableListOf<User>()
                val query = geoFirestore.queryAtLocation(location, radius)
                query.addGeoQueryDataEventListener(object : GeoQueryDataEventListener {
                    override fun onDocumentEntered(documentSnapshot: DocumentSnapshot, location: GeoPoint) {
                        // Snapshots that map to null are dropped; uuid comes from the document id.
                        documentSnapshot.toObject(User::class.java)?.also { user ->
                            user.uuid = documentSnapshot.id
                            users.add(user)
                        }
                    }

                    // Only entered documents are kept; these
                    // callbacks ignore theirs.
                    override fun onDocumentMoved(documentSnapshot: DocumentSnapshot, location: GeoPoint) = Unit

                    override fun onDocumentChanged(documentSnapshot: DocumentSnapshot, location: GeoPoint) = Unit

                    override fun onDocumentExited(documentSnapshot: DocumentSnapshot) = Unit

                    override fun onGeoQueryError(exception: Exception) = emitter.onError(exception)

                    // Ready follows the initial entered events, so users then holds each matching
                    // document found within the radius; an empty area yields an empty list.
                    override fun onGeoQueryReady() {
                        emitter.onSuccess(users)
                        query.removeAllListeners()
                    }

                })
                // An error or a dispose before the query is ready removes the listeners too.
                emitter.setCancellable { query.removeAllListeners() }
            }
        }

}
