/*
 * Creates EvvoNoViewModel for ViewModelProvider from the objects the module gave it. Every view
 * model this factory creates shares the same LiveData and CompositeDisposable instances.
 */
package app.evvono.presentation.factory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.admin.notify.SendNotificationToAdminUseCase
import app.evvono.domain.EvvoNoUseCase
import app.evvono.presentation.EvvoNoViewModel
import app.evvono.state.EvvoNoState
import com.galrolin.common.rx.AppSchedulers
import io.reactivex.disposables.CompositeDisposable

class EvvoNoViewModelFactory(
    private val sendNotificationToAdminUseCase: SendNotificationToAdminUseCase,
    private val evvoNoUseCase: EvvoNoUseCase,
    private val data: MutableLiveData<EvvoNoState>,
    private val schedulersFacade: AppSchedulers,
    private val disposables: CompositeDisposable
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // The cast below is unchecked. This check allows only classes an EvvoNoViewModel can
        // be assigned to; any other class throws.
        if (modelClass.isAssignableFrom(EvvoNoViewModel::class.java)) {
            // ViewModelProvider keeps the returned instance in the owner's ViewModelStore, so
            // create runs again only when that store has no EvvoNoViewModel.
            return EvvoNoViewModel(
                sendNotificationToAdminUseCase,
                evvoNoUseCase,
                data,
                schedulersFacade,
                disposables
            ) as T
        }
        throw IllegalArgumentException("View model not assignable")
    }
}
