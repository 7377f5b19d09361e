/*
 * Holds the profile form state, fills it from the stored user and their photo URL, and saves it
 * back through UserProfileRepository. Loading, fetched, updated and error states are reported
 * through the ProfileState LiveData. The text setters and onPhotoTaken only record values, and
 * nothing is sent until saveProfile reads them. Every subscription goes into the
 * CompositeDisposable, which onCleared releases.
 */
package app.profile.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.profile.repository.UserProfileRepository
import app.profile.state.ProfileState
import app.services.factories.GetUserUseCase
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.data.models.firebase.User
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo

class ProfileViewModel(
                       private val getUserUseCase: GetUserUseCase,
                       private val updateUserUseCase: UserProfileRepository,
                       val data: MutableLiveData<ProfileState>,
                       private val schedulersFacade: AppSchedulers,
                       private val disposables: CompositeDisposable): ViewModel() {


    /**
     * Stays null until a photo is taken, and while it is null saveProfile skips the upload.
     */
    private var photo: Bitmap? = null

    private var fullName: String = ""
    private var email: String = ""
    private var phone: String = ""

    fun onFullNameChanged(text: String) {
        this.fullName = text
    }

    fun onEmailChanged(email: String) {
        this.email = email
    }

    fun onPhoneChanged(phone: String) {
        this.phone = phone
    }

    fun onPhotoTaken(bitmap: Bitmap) {
        this.photo = bitmap
    }

    fun loadUser() {
        // Zipping with a single-item just emits at most one pair per user, so only the first photo
        // URL is used.
        this.getUserUseCase.getCurrentUser().flatMap {
            Observable.zip(getUserUseCase.getProfilePhotoUrl(it.uuid), Observable.just(it), BiFunction<String, User, Pair<String, User> > { photoUrl, user->
                Pair(photoUrl, user)
            })


        }
            .subscribeOn(this.schedulersFacade.io())
            .observeOn(schedulersFacade.mainThread())
            .doOnSubscribe { data.value = ProfileState.loading() }
            .subscribe({


                // an empty photo URL means the user has no photo
                val photoUrl = if(it.first == "") null else it.first

                // Loading overwrites the form fields, so text entered before the load finishes is
                // replaced by the stored values.
                this.fullName = it.second.fullName
                this.email = it.second.email
                this.phone = it.second.phone

                data.value = ProfileState.userFetched(this.fullName, photoUrl, this.email, this.phone)
            }, {
                data.value = ProfileState.error(it)
            }).addTo(disposables)
    }


    /**
     * Sends the current field values even if loadUser never ran; in that case they are whatever
     * the setters last stored, or their initial values.
     */
    fun saveProfile() {
        this.updateUserUseCase.updateProfile(this.fullName, this.email, this.phone, photo)
            // One save, one result: the chain stays on the user id and upload-status streams
            // otherwise, and a later upload's reset would reach it as a failure.
            .take(1)
            .subscribeOn(this.schedulersFacade.io())
            .observeOn(schedulersFacade.mainThread())
            .doOnSubscribe { data.value = ProfileState.loading() }
            .subscribe({
                data.value = ProfileState.userUpdated()
            }, {
                data.value = ProfileState.error(it)
            }).addTo(disposables)
    }


    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        // After dispose, the composite disposes any subscription added later at once.
        disposables.dispose()
    }

}
