/*
 * Holds the photographer sign-up form and drives two Rx flows, saving the user's data and
 * uploading an image, posting each result as a PhotographerViewState to one LiveData. The setters
 * fill the form fields, which signIn reads once a user id arrives. Every subscription joins the
 * injected CompositeDisposable, which onCleared empties and disposes.
 */
package app.photographer.viewmodel2

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.firebase.AuthSession
import usecase.SaveUserDataUseCase
import usecase.UploadImageUseCase
import app.photographer.state.PhotographerViewState
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.data.models.firebase_storage.FirebaseStorageUploadStatus
import com.galrolin.data.models.firebase_storage.FirebaseStorageUploadStatusType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class PhotographerViewModel(private val savePhotographerDataUseCase: SaveUserDataUseCase,
                            private val uploadImageToFireStorageUseCase: UploadImageUseCase,
                            private val data: MutableLiveData<PhotographerViewState>,
                            private val schedulersFacade: AppSchedulers,
                            private val disposables: CompositeDisposable
                           ): ViewModel() {

    /**
     * Empty until the matching setter runs; signIn sends whatever values are held when the user id
     * is emitted.
     */
    private var name = ""
    private var email = ""
    private var phone = ""

    fun setName(text: String) {
        name = text
    }

    fun setEmail(email: String) {
        this.email = email
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the current subscriptions; dispose then makes the composite dispose
        // anything added later at once.
        disposables.clear()
        disposables.dispose()
    }

    fun setPhone(phone: String) {
        this.phone = phone
    }

    fun signIn() {
        // doOnSubscribe sits after observeOn, so the loading state is set on the calling thread;
        // since LiveData.setValue needs the main thread, signIn must be called from it.
        AuthSession.obtain()
                .observeUserId()
                .flatMap { userId -> savePhotographerDataUseCase.saveUser(userId, name, email, phone, true) }
                .observeOn(schedulersFacade.mainThread())
                .doOnSubscribe {data.value = PhotographerViewState.loading()}
                .subscribe(
                        {data.value = PhotographerViewState.navigateToPhotographerWaitingList()}
                        ,{error -> data.value = PhotographerViewState.error(error)}
                ).addTo(disposables)
    }

    fun pauseUpload() {
        uploadImageToFireStorageUseCase.pauseUpload()
    }

    fun resumeUpload() {
        uploadImageToFireStorageUseCase.resumeUpload()
    }


    fun uploadImage(bitmap: Bitmap) {
        uploadImageToFireStorageUseCase.uploadImage(bitmap)
                .subscribeOn(schedulersFacade.io())
                .flatMap { _ -> uploadImageToFireStorageUseCase.observeUploadStatus() }
                .dematerialize<FirebaseStorageUploadStatus>()
                .observeOn(schedulersFacade.mainThread())
                .doOnSubscribe {data.value = PhotographerViewState.loading()}
                .subscribe(
                        {firebaseStorageUploadStatus ->
                            if(firebaseStorageUploadStatus.statusType == FirebaseStorageUploadStatusType.SUCCESS) {
                                data.value = PhotographerViewState.imageUploadedSuccessfully()
                            }
                        }
                        ,{error -> data.value = PhotographerViewState.error(error)}
                ).addTo(disposables)
    }

    fun getData(): MutableLiveData<PhotographerViewState> {
        return data
    }

}
