package user.ixrivel.detail.factory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.common.rx.EventBus
import app.ixrivel.domain.GetIxrivelDetailsUseCase
import user.ixrivel.gallery.model.IxrivelGalleryState
import app.ixrivel.presentation.IxrivelDetailViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Factory for creating IxrivelDetailViewModel
 */
class IxrivelDetailViewModelFactory(
  private val rxBus: EventBus,
  private val getIxriVelDetailsUseCase: GetIxrivelDetailsUseCase,
  private val data: MutableLiveData<IxrivelGalleryState>,
  private val schedulersFacade: AppSchedulers,
  private val disposables: CompositeDisposable
) : ViewModelProvider.Factory {

    /**
     * Each call passes the same LiveData and CompositeDisposable, so every model this factory
     * creates shares one state stream and one disposal set.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // True when IxrivelDetailViewModel is the requested class or a subtype of it, so a request
      // for a supertype also gets a IxrivelDetailViewModel and the cast holds.
      if (modelClass.isAssignableFrom(IxrivelDetailViewModel::class.java)) {
        return IxrivelDetailViewModel(
          getIxriVelDetailsUseCase = getIxriVelDetailsUseCase,
          rxBus = rxBus,
          data = data,
          schedulersFacade = schedulersFacade,
          disposables = disposables
        ) as T
      }

      // Any other requested class is rejected.
      throw IllegalArgumentException("View model not assignable")
    }
}
