/*
 * Wraps Firestore reads and writes in RxJava streams, mapping each document to a caller-given
 * class and copying the document id into its uuid. One-time reads and writes return a Single that
 * ends once, from the task's success or failure listener. Live reads return an Observable that
 * reports Firestore errors and missing data as Notification error items instead of terminating, so
 * the subscriber has to check the kind of each item. No Firestore call starts until subscription,
 * because each create block registers its callback only then.
 */
package app.firebase

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.Single

class FirestoreRepository constructor(
    private val database: FirebaseFirestore
) {

    fun <T : UuidHolder> observeCollection(
        query: Query?,
        path: String,
        classType: Class<T>
    ): Observable<Notification<List<T>>> {
        // A non-null query takes precedence and path is then ignored; with a null query, the whole
        // collection at path is used.
        val reference = query ?: database.collection(path)
        return Observable.create<Notification<List<T>>> { emitter ->
            // One registration per subscription, removed once that subscriber disposes.
            val listener: ListenerRegistration = reference.addSnapshotListener { snapshots, firebaseException ->
                if (firebaseException != null) {
                    // The error goes out through onNext inside a Notification, not through
                    // onError, so this Observable never terminates on its own.
                    emitter.onNext(Notification.createOnError(firebaseException))
                    return@addSnapshotListener
                }
                if (snapshots != null) {
                    // Each snapshot rebuilds the full result list rather than a diff; for example,
                    // a query matching 3 documents where one maps to null emits a 2-item list.
                    val items = ArrayList<T>()
                    snapshots.forEach {
                        val value = it.toObject(classType)
                        value?.uuid = it.id
                        value?.let(items::add)
                    }
                    emitter.onNext(Notification.createOnNext(items))
                } else emitter.onNext(Notification.createOnError(Error("value is null")))
            }
            emitter.setCancellable { listener.remove() }
        }
    }

    fun <T : UuidHolder> getCollection(
        query: Query?,
        path: String,
        classType: Class<T>
    ): Single<List<T>> {
        val reference = query ?: database.collection(path)
        // A single get() runs per subscription; a query that matches nothing succeeds with an
        // empty list.
        return Single.create<List<T>> { emitter ->
            reference.get().addOnSuccessListener { snapshots ->
                val items = ArrayList<T>()
                snapshots.forEach {
                    val value = it.toObject(classType)
                    value?.uuid = it.id
                    value?.let(items::add)
                }
                emitter.onSuccess(items)
            }.addOnFailureListener {
                emitter.onError(it)
            }
        }
    }

    fun <T : UuidHolder> getDocument(path: String, classType: Class<T>): Single<T> {
        val reference = database.document(path)
        return Single.create<T> { emitter ->
            reference.get().addOnSuccessListener {
                // A document that does not exist maps to null through toObject, so that case fails
                // with the Error below rather than succeeding.
                if (it != null) {
                    val value = it.toObject(classType)
                    if (value != null) {
                        value.uuid = it.id
                        emitter.onSuccess(value)
                    } else {
                        emitter.onError(Error("value is null"))
                    }
                } else {
                    emitter.onError(Throwable("value is null"))
                }
            }.addOnFailureListener {
                emitter.onError(it)
            }
        }
    }

    fun <T : UuidHolder> observeDocument(
        path: String,
        classType: Class<T>
    ): Observable<Notification<T>> {
        val reference = database.document(path)
        return Observable.create<Notification<T>> { emitter ->
            val listener: ListenerRegistration = reference.addSnapshotListener { snapshot, firebaseException ->
                if (firebaseException != null) {
                    emitter.onNext(Notification.createOnError(firebaseException))
                    return@addSnapshotListener
                }
                // Unlike getDocument, existence is checked before mapping; an absent or deleted
                // document becomes an error item, and the stream stays open for later snapshots.
                if (snapshot != null && snapshot.exists()) {
                    val value = snapshot.toObject(classType)
                    if (value != null) {
                        value.uuid = snapshot.id
                        emitter.onNext(Notification.createOnNext(value))
                    } else {
                        emitter.onNext(Notification.createOnError(Error("value is null")))
                    }
                } else {
                    emitter.onNext(Notification.createOnError(Error("value is null")))
                }
            }
            emitter.setCancellable { listener.remove() }
        }
    }

    /**
     * Firestore generates the new document's id, and that id is the Single's only result.
     */
    fun <T : Any> addDocument(path: String, value: T): Single<String> {
        val reference = database.collection(path)
        return Single.create<String> { emitter ->
            reference.add(value).addOnSuccessListener {
                emitter.onSuccess(it.id)
            }.addOnFailureListener {
                emitter.onError(it)
            }
        }
    }

    /**
     * set replaces the whole document at path or creates it; the task gives no useful data, so
     * success carries Unit.
     */
    fun <T : Any> setDocument(path: String, value: T): Single<Unit> {
        val reference = database.document(path)
        return Single.create<Unit> { emitter ->
            reference.set(value).addOnSuccessListener {
                emitter.onSuccess(Unit)
            }.addOnFailureListener {
                emitter.onError(it)
            }
        }
    }

}
