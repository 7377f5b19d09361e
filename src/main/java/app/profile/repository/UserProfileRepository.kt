/*
 * Reads the current user, changes profile fields or flags on it, and writes it back through
 * UserRepository, emitting Unit once saved. Profile edits can also upload a photo and then wait
 * for the upload's outcome.
 */
package app.profile.repository

import android.graphics.Bitmap
import app.firebase.AuthSession
import app.firebase.ProfilePhotoUploader
import app.remote.UserRepository
import com.galrolin.data.models.firebase_storage.FirebaseStorageUploadStatus
import com.galrolin.data.models.firebase_storage.FirebaseStorageUploadStatusType
import io.reactivex.Observable

class UserProfileRepository(private val userRepository: UserRepository,
                            private val firebaseStorageInteractor: ProfilePhotoUploader) {

    /**
     * The photo branch runs only after saveUser emits, so the text fields are stored even when the
     * upload later fails.
     */
    fun updateProfile(fullName: String, email: String, phone: String, bitmap: Bitmap?): Observable<Unit> =

        this.userRepository.getCurrentUser().flatMap {
            it.fullName = fullName
            it.email = email
            it.phone = phone

            this.userRepository.saveUser(it)
        }.flatMap {
            if(bitmap != null) {
                AuthSession.obtain().observeUserId()
                    .flatMap {
                        // Starts the upload; its return value is ignored, and the result is read
                        // from the shared status stream below.
                        this.firebaseStorageInteractor.upload(bitmap, it)

                        this.firebaseStorageInteractor.getUploadStatus()
                    }
                    .filter {
                        // Notifications without a value, such as completion or error, are dropped,
                        // as are other status types, so dematerialize only turns finished or reset
                        // statuses back into items.
                        it.value != null
                                && (it.value!!.statusType == FirebaseStorageUploadStatusType.SUCCESS
                                || it.value!!.statusType == FirebaseStorageUploadStatusType.ERROR
                                || it.value!!.statusType == FirebaseStorageUploadStatusType.INITIAL)
                    }
                    .dematerialize<FirebaseStorageUploadStatus>()
                    .flatMap {
                        // INITIAL counts as a failure alongside ERROR: a SUCCESS yields Unit,
                        // while an INITIAL from a reset yields the upload failed error.
                        if(it.statusType == FirebaseStorageUploadStatusType.SUCCESS)
                            Observable.just(Unit)
                        else
                            Observable.error<Unit>(Throwable("upload failed"))
                    }
            } else {
                Observable.just(Unit)
            }

        }


    fun toggleOnline(): Observable<Unit> =
        this.userRepository.getCurrentUser().map {
            // Flips the stored flag, so a user saved as offline is saved as online, and the
            // reverse.
            it.isOnline = !it.isOnline

            it
        }.flatMap {
            this.userRepository.saveUser(it)
        }

    fun setPhotographer(isPhotographer: Boolean): Observable<Unit> =

        this.userRepository.getCurrentUser().map {
            it.isPhotographer = isPhotographer

            it
        }.flatMap {
            this.userRepository.saveUser(it)
        }


    fun clearNearbyIxrivel(): Observable<Unit> =

        this.userRepository.getCurrentUser().map {

            // The current nearby id is recorded as ignored before the field is cleared.
            it.ignoredPhotosessions.add(it.availableIxrivelNearbyId)

            it.availableIxrivelNearbyId = ""

            it
        }.flatMap {
            this.userRepository.saveUser(it)
        }
}
