/*
 * Runs profile photo uploads for the signed-in user. uploadImage waits for the user id, moves to
 * the io scheduler and starts an upload of the bitmap with that id. Progress is read separately
 * through observeUploadStatus, which delivers statuses wrapped as Notification items so that
 * errors can travel as items. Pause and resume go straight to the uploader.
 */
package usecase

import android.graphics.Bitmap
import app.firebase.AuthSession
import app.firebase.ProfilePhotoUploader
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.data.models.firebase_storage.FirebaseStorageUploadStatus
import io.reactivex.Observable
import io.reactivex.Notification

class UploadImageUseCase(
    private val profilePhotoUploader: ProfilePhotoUploader,
    private val schedulersFacade: AppSchedulers
) {

    fun observeUploadStatus() : Observable<Notification<FirebaseStorageUploadStatus>> {
        return profilePhotoUploader.getUploadStatus()
    }

    fun uploadImage(bitmap: Bitmap) : Observable<String> {
        return AuthSession.obtain()
                .observeUserId()
                .observeOn(schedulersFacade.io())
                .doOnNext {
                    // Upload starts as a side effect for every user id; the stream emits the user id,
                    // not a result.
                    profilePhotoUploader.upload(bitmap, it)
                }
    }

    fun pauseUpload() {
        profilePhotoUploader.pause()
    }

    fun resumeUpload() {
        profilePhotoUploader.resume()
    }
}
