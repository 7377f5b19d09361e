/*
 * Builds FcmTokenViewModel for a ViewModelProvider, passing along the five dependencies this
 * factory received when it was constructed.
 */
package app.fcm.viewmodel.factory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.location.state.LocationStateHolder
import app.fcm.usecase.ObserveFcmTokenUpdatesUseCase
import app.fcm.viewmodel.FcmTokenViewModel
import usecase.SaveUserDataUseCase
import com.galrolin.common.rx.AppSchedulers
import io.reactivex.disposables.CompositeDisposable

class FcmTokenViewModelFactory (
    private val observeFcmTokenUpdatesUseCase: ObserveFcmTokenUpdatesUseCase,
    private val saveUserDataUseCase: SaveUserDataUseCase,
    private val schedulersFacade: AppSchedulers,
    private val data: MutableLiveData<LocationStateHolder>,
    private val disposables: CompositeDisposable
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts FcmTokenViewModel or any of its supertypes, so a request for
        // ViewModel itself also gets this model; the cast to T is unchecked.
        if (modelClass.isAssignableFrom(FcmTokenViewModel::class.java)) {
            return FcmTokenViewModel(observeFcmTokenUpdatesUseCase, saveUserDataUseCase, schedulersFacade, data, disposables) as T
        }
        // Any unrelated class, such as another view model, fails here instead of returning null.
        throw IllegalArgumentException("view model not assignable")
    }
}
