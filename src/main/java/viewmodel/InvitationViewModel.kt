/*
 * Collects signup form input and reports progress to the screen through data as UploadState
 * values. The setters keep form fields in memory. uploadImage reports loading, then uploaded or
 * error. submitProfile either saves the profile directly or first accepts the invitation, so that
 * the inviter is recorded, and then signals navigation. Results are observed on the main thread
 * before data is set. Every subscription is added to disposables, which onCleared releases.
 */
package viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.firebase.AuthSession
import app.invitation.state.UploadState
import usecase.AcceptInvitationUseCase
import usecase.SaveUserDataUseCase
import usecase.UploadImageUseCase
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.data.models.firebase_storage.FirebaseStorageUploadStatus
import com.galrolin.data.models.firebase_storage.FirebaseStorageUploadStatusType
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo

class InvitationViewModel(
    private val acceptInvitationUseCase: AcceptInvitationUseCase,
    private val saveUserDataUseCase: SaveUserDataUseCase,
    private val uploadImageToFireStorageUseCase: UploadImageUseCase,
    val data: MutableLiveData<UploadState>,
    private val schedulersFacade: AppSchedulers,
    private val disposables: CompositeDisposable
) : ViewModel() {

    /**
     * These fields start empty and stay in memory until submitProfile reads them; no setter checks
     * or trims its value.
     */
    private var fullName: String = ""
    private var email: String = ""
    private var phone: String = ""
    /**
     * A blank value here sends submitProfile down the plain signup path; any other value is
     * treated as the inviter's email.
     */
    private var invitationEmail: String = ""

    fun setEmail(email: String) {
        this.email = email
    }

    fun setInvitationEmail(email: String) {
        this.invitationEmail = email
    }

    fun setPhone(phone: String) {
        this.phone = phone
    }

    fun setFullName(text: String) {
        this.fullName = text
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the running subscriptions. dispose then makes the container dispose
        // anything added later, so an upload or submit started after this is cut off at once.
        disposables.clear()
        disposables.dispose()
    }

    fun pauseUpload() {
        uploadImageToFireStorageUseCase.pauseUpload()
    }

    fun resumeUpload() {
        uploadImageToFireStorageUseCase.resumeUpload()
    }

    /**
     * Each user id emission starts an upload and adds another status subscription through flatMap. A
     * failure notification becomes onError, sets the error state and ends the chain. doOnSubscribe
     * sets data.value on the calling thread, which LiveData requires to be the main thread.
     */
    fun uploadImage(bitmap: Bitmap) {
        uploadImageToFireStorageUseCase
            .uploadImage(bitmap)
            .subscribeOn(schedulersFacade.io())
            .flatMap { uploadImageToFireStorageUseCase.observeUploadStatus() }
            .dematerialize<FirebaseStorageUploadStatus>()
            .observeOn(schedulersFacade.mainThread())
            .doOnSubscribe { data.value = UploadState.loading() }
            .subscribe({
                // Progress and other non-success statuses change nothing, so the loading state
                // stays shown until SUCCESS or an error arrives.
                if (it.statusType == FirebaseStorageUploadStatusType.SUCCESS) {
                    data.value = UploadState.imageUploaded()
                }
            }, { error ->
                data.value = UploadState.error(error)
            })
            .addTo(disposables)
    }

    /**
     * The form fields are read when the user id emits, not when this is called.
     */
    fun submitProfile() {
        // just captures invitationEmail now, so calling setInvitationEmail afterwards does not
        // change which path runs.
        Observable.just(invitationEmail)
            .flatMap {
                // For example, "  " is blank, so an email of only whitespace takes the no-inviter
                // path and invitedBy keeps its default.
                if (it.isBlank()) {
                    AuthSession.obtain()
                        .observeUserId()
                        .flatMap { id ->
                            saveUserDataUseCase.saveUser(
                                id = id,
                                fullName = fullName,
                                email = email,
                                phone = phone,
                                isPhotographer = false
                            )
                        }
                } else {
                    // The inviter's uuid is paired with the user id; if the inviter has an empty
                    // uuid, invitedBy is saved as "".
                    acceptInvitationUseCase
                        .acceptInvitation(it)
                        .zipWith(AuthSession.obtain().observeUserId(), BiFunction<String, String, Pair<String, String>> { invitedBy, id -> id to invitedBy })
                        .flatMap {
                            // The zip lambda put the user id first, so this order is id then
                            // inviter uuid, even though acceptInvitation is the first source.
                            val (id, invitedBy) = it
                            // isPhotographer is false on both paths of this method.
                            saveUserDataUseCase.saveUser(
                                id = id,
                                fullName = fullName,
                                email = email,
                                phone = phone,
                                isPhotographer = false,
                                invitedBy = invitedBy
                            )
                        }
                }
            }
            .observeOn(schedulersFacade.mainThread())
            .doOnSubscribe { data.value = UploadState.loading() }
            .subscribe({ data.value = UploadState.navigateToUserMain() }, { data.value = UploadState.error(it)})
            .addTo(disposables)
    }
}
