/*
 * Reads single values from the one Firestore document settings/settings and exposes each as an Rx
 * Single. Each getter runs its own get on that document, so reading four values takes four reads.
 * Each getter pairs a success listener, which extracts and converts one field, with a failure
 * listener, which forwards the exception. Every listener keeps the emitter it was created with,
 * and the completed task calls only one listener of each pair.
 */
package app.remote

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import io.reactivex.Single
import io.reactivex.SingleEmitter

class SettingsRepository(private val firebaseFirestore: FirebaseFirestore) {

    fun getAppVersion(): Single<Int> {
        return Single.create { emitter ->
            firebaseFirestore.document("settings/settings").get()
                    .addOnSuccessListener(AppVersionSuccessListener(emitter))
                    .addOnFailureListener(AppVersionFailureListener(emitter))
        }
    }

    fun getDirectionsKey(): Single<String> {
        return Single.create { emitter ->
            firebaseFirestore.document("settings/settings").get()
                    .addOnSuccessListener(DirectionsKeySuccessListener(emitter))
                    .addOnFailureListener(DirectionsKeyFailureListener(emitter))
        }
    }

    fun getIxriVelDuration(): Single<Int> {
        return Single.create { emitter ->
            firebaseFirestore.document("settings/settings").get()
                    .addOnSuccessListener(IxriVelDurationSuccessListener(emitter))
                    .addOnFailureListener(IxriVelDurationFailureListener(emitter))
        }
    }

    fun getIxriVelRequestRadius(): Single<Double> {
        return Single.create { emitter ->
            firebaseFirestore.document("settings/settings").get()
                    .addOnSuccessListener(RadiusSuccessListener(emitter))
                    .addOnFailureListener(RadiusFailureListener(emitter))
        }
    }

    private class AppVersionSuccessListener(private val emitter: SingleEmitter<Int>) :
            OnSuccessListener<DocumentSnapshot> {

        override fun onSuccess(documentSnapshot: DocumentSnapshot?) {
            if (documentSnapshot != null) {
                // Firestore returns whole numbers as Long, so the field is read as Long and
                // narrowed to Int; for example, 2147483648 would become -2147483648.
                val version = documentSnapshot.get("appVersion") as Long
                emitter.onSuccess(version.toInt())
            } else {
                // A null snapshot becomes an error rather than a default value, so subscribers
                // must handle failure.
                emitter.onError(Throwable("value is null"))
            }
        }

    }

    /**
     * The failure listeners pass the Firestore exception through unchanged, so the Single errors
     * with the original cause.
     */
    private class AppVersionFailureListener(private val emitter: SingleEmitter<Int>) :
            OnFailureListener {

        override fun onFailure(exception: Exception) {
            emitter.onError(exception)
        }

    }

    private class DirectionsKeySuccessListener(private val emitter: SingleEmitter<String>) :
            OnSuccessListener<DocumentSnapshot> {

        override fun onSuccess(documentSnapshot: DocumentSnapshot?) {
            if (documentSnapshot != null) {
                // The string is emitted as stored and becomes the server key for the
                // walking-duration request in DirectionsRepository.
                val directionsKey = documentSnapshot.get("googleDirectionsKey") as String

                emitter.onSuccess(directionsKey)
            } else {
                emitter.onError(Throwable("value is null"))
            }
        }

    }

    private class DirectionsKeyFailureListener(private val emitter: SingleEmitter<String>) :
            OnFailureListener {

        override fun onFailure(exception: Exception) {
            emitter.onError(exception)
        }

    }

    private class IxriVelDurationSuccessListener(private val emitter: SingleEmitter<Int>) :
            OnSuccessListener<DocumentSnapshot> {

        override fun onSuccess(documentSnapshot: DocumentSnapshot?) {
            if (documentSnapshot != null) {
                // The field holds seconds and is only narrowed to Int with no change of unit, so
                // callers receive seconds too.
                val seconds = documentSnapshot.get("ixriVelDurationInSeconds") as Long

                emitter.onSuccess(seconds.toInt())
            } else {
                emitter.onError(Throwable("value is null"))
            }
        }

    }

    private class IxriVelDurationFailureListener(private val emitter: SingleEmitter<Int>) :
            OnFailureListener {

        override fun onFailure(exception: Exception) {
            emitter.onError(exception)
        }

    }

    private class RadiusSuccessListener(private val emitter: SingleEmitter<Double>) :
            OnSuccessListener<DocumentSnapshot> {

        override fun onSuccess(documentSnapshot: DocumentSnapshot?) {
            if (documentSnapshot != null) {
                // The radius may be stored as a whole number or with a fraction, which Firestore
                // returns as Long or Double, so both are accepted. For example, a stored 5 arrives
                // as Long 5 and is emitted as 5.0, while 2.5 arrives as a Double and is passed on
                // unchanged.
                val radius = documentSnapshot.get("ixriVelRequestRadiusInKilometers")
                when (radius) {
                    is Long -> emitter.onSuccess(radius.toDouble())
                    else -> emitter.onSuccess(radius as Double)
                }
            } else {
                emitter.onError(Throwable("value is null"))
            }
        }

    }

    private class RadiusFailureListener(private val emitter: SingleEmitter<Double>) :
            OnFailureListener {

        override fun onFailure(exception: Exception) {
            emitter.onError(exception)
        }

    }
}
