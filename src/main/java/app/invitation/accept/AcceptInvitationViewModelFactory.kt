/*
 * Builds InvitationViewModel for ViewModelProvider from use cases, a MutableLiveData of
 * UploadState, schedulers and a CompositeDisposable given at construction. Every create call
 * passes those same instances, so the code that built the factory shares the state LiveData and
 * disposables with the view model.
 */
package app.invitation.accept

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import app.invitation.state.UploadState
import usecase.AcceptInvitationUseCase
import usecase.SaveUserDataUseCase
import usecase.UploadImageUseCase
import viewmodel.InvitationViewModel
import com.galrolin.common.rx.AppSchedulers
import io.reactivex.disposables.CompositeDisposable

class AcceptInvitationViewModelFactory(
        private val acceptInvitationUseCase: AcceptInvitationUseCase,
        private val saveUserDataUseCase: SaveUserDataUseCase,
        private val uploadImageToFireStorageUseCase: UploadImageUseCase,
        private val data: MutableLiveData<UploadState>,
        private val schedulersFacade: AppSchedulers,
        private val disposables: CompositeDisposable) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // This is true when the requested class is InvitationViewModel or a supertype of it, which
        // lets the unchecked cast to T succeed; any other class throws.
        if (modelClass.isAssignableFrom(InvitationViewModel::class.java)) {
            return InvitationViewModel(acceptInvitationUseCase, saveUserDataUseCase, uploadImageToFireStorageUseCase, data, schedulersFacade, disposables) as T
        }
        throw IllegalArgumentException("View model not assignable")
    }
}
