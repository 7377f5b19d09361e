/*
 * Creates PhotographerViewModel instances for a ViewModelProvider from dependencies given once at
 * construction. Every view model it creates receives the same live data and disposables objects
 * that this factory holds.
 */
package app.photographer.viewmodel.factory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.fcm.usecase.ObserveFcmTokenUpdatesUseCase
import app.photographer.viewmodel.PhotographerViewModel
import com.galrolin.common.rx.AppSchedulers
import io.reactivex.disposables.CompositeDisposable
import usecase.SaveUserDataUseCase

class PhotographerViewModelFactory(
    private val observeFcmTokenUpdatesUseCase: ObserveFcmTokenUpdatesUseCase,
    private val saveUserDataUseCase: SaveUserDataUseCase,
    private val data: MutableLiveData<Any>,
    private val schedulersFacade: AppSchedulers,
    private val disposables: CompositeDisposable
) : ViewModelProvider.Factory {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is PhotographerViewModel or one of its
        // supertypes. The unchecked cast to T depends on that check.
        return if (modelClass.isAssignableFrom(PhotographerViewModel::class.java)) {
            PhotographerViewModel(
                observeFcmTokenUpdatesUseCase,
                saveUserDataUseCase,
                data,
                schedulersFacade,
                disposables
            ) as T
        } else {
            // Any other requested class fails here with an exception.
            throw IllegalArgumentException("View model not assignable")
        }
    }
}
