/*
 * Creates PhotoViewModel for a ViewModelProvider, giving every instance the same bus, live data,
 * schedulers and disposable container that this factory holds. Any requested class that
 * PhotoViewModel cannot be assigned to is rejected.
 */
package app.photo.viewmodel.factory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.photo.state.PhotoState
import app.photo.viewmodel.PhotoViewModel
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.common.rx.EventBus
import io.reactivex.disposables.CompositeDisposable

class PhotoViewModelFactory(
    private val rxBus: EventBus,
    private val data: MutableLiveData<PhotoState>,
    private val schedulersFacade: AppSchedulers,
    private val disposables: CompositeDisposable
) : ViewModelProvider.Factory {


    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel, so the unchecked cast below
        // holds for every class that passes.
        if (modelClass.isAssignableFrom(PhotoViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PhotoViewModel(
                rxBus, data,
                schedulersFacade,
                disposables
            ) as T
        } else throw IllegalArgumentException("view model not assignable")
    }


}
