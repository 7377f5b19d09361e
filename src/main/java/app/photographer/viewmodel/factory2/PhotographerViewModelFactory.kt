/*
 * Lets ViewModelProvider build a PhotographerViewModel from dependencies held by the factory,
 * which passes them through unchanged on each create call.
 */
package app.photographer.viewmodel.factory2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import usecase.SaveUserDataUseCase
import usecase.UploadImageUseCase
import app.photographer.state.PhotographerViewState
import app.photographer.viewmodel2.PhotographerViewModel
import com.galrolin.common.rx.AppSchedulers
import io.reactivex.disposables.CompositeDisposable

class PhotographerViewModelFactory constructor(
        private val savePhotographerDataUseCase: SaveUserDataUseCase,
        private val uploadImageToFireStorageUseCase: UploadImageUseCase,
        private val data: MutableLiveData<PhotographerViewState>,
        private val schedulersFacade: AppSchedulers,
        private val disposables: CompositeDisposable): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom holds when the requested class is PhotographerViewModel or one of its
        // supertypes, so a request for ViewModel itself also returns a PhotographerViewModel.
        if (modelClass.isAssignableFrom(PhotographerViewModel::class.java)) {
            // The cast to T is unchecked; it holds only because the check above proved T is a
            // supertype of PhotographerViewModel.
            return PhotographerViewModel(savePhotographerDataUseCase, uploadImageToFireStorageUseCase, data, schedulersFacade, disposables) as T
        }
        throw IllegalArgumentException("View model not assignable")
    }
}
