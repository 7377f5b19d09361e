/*
 * Uploads a bitmap as JPEG bytes under profile_photos/ in Firebase Storage and reports progress
 * through a subject of notifications that replays the latest one. The subject's latest value also
 * serves as the current state, and every other method reads it before acting. upload() cancels an
 * earlier task, marks the file IN_PROGRESS and stores the new task, whose listeners later push
 * SUCCESS or an error notification. pause() and resume() switch between IN_PROGRESS and PAUSED.
 * getDownloadUrl() is a separate URL lookup wrapped in a Single.
 */
package app.firebase

import android.graphics.Bitmap
import android.net.Uri
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageTask
import com.google.firebase.storage.UploadTask
import com.galrolin.data.models.firebase_storage.FirebaseStorageUploadStatus
import com.galrolin.data.models.firebase_storage.FirebaseStorageUploadStatusType
import io.reactivex.Notification
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.subjects.BehaviorSubject
import java.io.ByteArrayOutputStream

class ProfilePhotoUploader(private val storage: FirebaseStorage) {

    // Errors are delivered as error notifications, so the subject itself never terminates
    private val uploadStatus =
        BehaviorSubject.createDefault<Notification<FirebaseStorageUploadStatus>>(
            Notification.createOnNext(
                FirebaseStorageUploadStatus(
                    "",
                    FirebaseStorageUploadStatusType.INITIAL
                )
            )
        )
    /**
     * Task of the latest upload; null until the first upload() call, and while it is null pause,
     * resume and cancel do nothing.
     */
    private var uploadTask: StorageTask<UploadTask.TaskSnapshot>? = null

    fun getUploadStatus(): BehaviorSubject<Notification<FirebaseStorageUploadStatus>> {
        return uploadStatus
    }

    fun resume() {
        // The outer value always exists because of the default, but the inner value is null when
        // the latest notification is an error, so after a failed upload this method does nothing.
        val status = uploadStatus.value.value
        if (uploadTask != null && status != null) {
            // For example, IN_PROGRESS goes through pause() to PAUSED and through resume() back to
            // IN_PROGRESS; a call in any other state, such as SUCCESS, changes nothing.
            if (status.statusType == FirebaseStorageUploadStatusType.PAUSED) {
                uploadTask?.resume()
                uploadStatus.onNext(
                    Notification.createOnNext(
                        FirebaseStorageUploadStatus(
                            status.fileName,
                            FirebaseStorageUploadStatusType.IN_PROGRESS
                        )
                    )
                )
            }
        }
    }

    fun pause() {
        val status = uploadStatus.value.value
        if (uploadTask != null && status != null) {
            if (status.statusType == FirebaseStorageUploadStatusType.IN_PROGRESS) {
                uploadTask?.pause()
                uploadStatus.onNext(
                    Notification.createOnNext(
                        FirebaseStorageUploadStatus(
                            status.fileName,
                            FirebaseStorageUploadStatusType.PAUSED
                        )
                    )
                )
            }
        }
    }

    fun upload(bitmap: Bitmap, fileName: String) {
        // The earlier task is cancelled and the status reset to INITIAL unless the status is
        // already INITIAL or an error.
        cancelUpload(fileName)

        val data = bitmap.toJpegBytes()

        val storageRef = storage.getReference("profile_photos/$fileName")

        uploadStatus.onNext(
            Notification.createOnNext(
                FirebaseStorageUploadStatus(
                    fileName,
                    FirebaseStorageUploadStatusType.IN_PROGRESS
                )
            )
        )
        // Success publishes SUCCESS with the same file name; failure publishes an error
        // notification, which later pause, resume and cancel calls skip because its inner value is
        // null.
        uploadTask = storageRef.putBytes(data).apply {
            addOnSuccessListener(OnSuccessListener<UploadTask.TaskSnapshot> {
                uploadStatus.onNext(
                    Notification.createOnNext(
                        FirebaseStorageUploadStatus(
                            fileName,
                            FirebaseStorageUploadStatusType.SUCCESS
                        )
                    )
                )
            })

            addOnFailureListener(OnFailureListener {
                uploadStatus.onNext(Notification.createOnError(it))
            })
        }
    }

    private fun cancelUpload(fileName: String) {
        val status = uploadStatus.value.value
        if (uploadTask != null && status != null) {
            // PAUSED and SUCCESS tasks are cancelled too; the reset status carries the new file
            // name, not the old one.
            if (status.statusType != FirebaseStorageUploadStatusType.INITIAL) {
                uploadTask?.cancel()
                uploadStatus.onNext(
                    Notification.createOnNext(
                        FirebaseStorageUploadStatus(
                            fileName,
                            FirebaseStorageUploadStatusType.INITIAL
                        )
                    )
                )
            }
        }
    }

    private fun Bitmap.toJpegBytes(): ByteArray {
        val baos = ByteArrayOutputStream()
        // Quality 80 on the JPEG scale of 0 to 100; the byte stream grows to fit the compressed
        // output.
        compress(Bitmap.CompressFormat.JPEG, 80, baos)
        return baos.toByteArray()
    }

    fun getDownloadUrl(path: String): Single<String> {
        // The lookup starts at subscription time and runs once for each subscriber; success emits
        // the Uri as a string, and failure emits the exception.
        return Single.create(SingleOnSubscribe<String> { emitter ->
            storage.getReference(path).downloadUrl.addOnSuccessListener(UriSuccessListener<Uri>(emitter)).addOnFailureListener(
                DownloadUrlFailureListener(
                    emitter
                )
            )
        })
    }

    private class DownloadUrlFailureListener(private val emitter: SingleEmitter<String>) :
        OnFailureListener {

        override fun onFailure(error: Exception) {
            emitter.onError(error)
        }

    }

    private class UriSuccessListener<T : Any?>(private val emitter: SingleEmitter<String>) : OnSuccessListener<Uri> {
        override fun onSuccess(downloadUrl: Uri) {
            emitter.onSuccess(downloadUrl.toString())
        }

    }
}
