/*
 * Builds the photographer view model factory from the caller's schedulers and two use cases,
 * adding a fresh LiveData and CompositeDisposable on each call.
 */
package app.photographer.factory

import androidx.lifecycle.MutableLiveData
import usecase.SaveUserDataUseCase
import usecase.UploadImageUseCase
import app.photographer.state.PhotographerViewState
import app.photographer.viewmodel.factory2.PhotographerViewModelFactory
import com.galrolin.common.rx.AppSchedulers
import io.reactivex.disposables.CompositeDisposable

class PhotographerModule {

    fun providePhotographerViewModelFactory(schedulersFacade: AppSchedulers,
                                            savePhotographerDataUseCase: SaveUserDataUseCase,
                                            uploadImageToFireStorageUseCase: UploadImageUseCase
                                           ): PhotographerViewModelFactory {
        // Every view model created by this one factory receives these same LiveData and
        // CompositeDisposable instances.
        return PhotographerViewModelFactory(savePhotographerDataUseCase, uploadImageToFireStorageUseCase, MutableLiveData<PhotographerViewState>(), schedulersFacade, CompositeDisposable());
    }
}
