/*
 * Lets a ViewModelProvider obtain IxrivelViewModel. create checks the requested class, builds the
 * view model from the fourteen values held since construction, and throws IllegalArgumentException
 * for any other class.
 */
package app.ixrivel.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import app.prefs.RegistrationPrefs
import usecase.AcceptInvitationUseCase
import app.ixrivel.state3.IxrivelState
import app.ixrivel.status.LocationTracker
import app.ixrivel.status.PartnerListLoader
import app.ixrivel.status.IxrivelCanceller
import app.ixrivel.status.IxrivelCoordinator
import app.ixrivel.status.IxrivelStatusProvider
import app.ixrivel.status.UpdateIxrivelUseCase
import ixrivel.ui.IxrivelViewModel
import app.profile.repository.UserProfileRepository
import app.services.factories.GetUserUseCase
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.common.rx.EventBus
import io.reactivex.disposables.CompositeDisposable

/**
 * Builds only IxrivelViewModel, and every view model it creates receives these same
 * instances, including the same data and disposables.
 */
class IxrivelViewModelFactory(private val getUserUseCase: GetUserUseCase,
                                   private val updateUserUseCase: UserProfileRepository,
                                   private val acceptInvitationUseCase: AcceptInvitationUseCase,
                                   private val updateIxrivelUseCase: UpdateIxrivelUseCase,
                                   private val cancelIxrivelUseCase: IxrivelCanceller,
                                   private val observeCurrentIxrivelUseCase: IxrivelStatusProvider,
                                   private val rxBus: EventBus,
                                   private val createIxrivelUseCase: IxrivelCoordinator,
                                   private val getPartnersUseCase: PartnerListLoader,
                                   private val getUserLocationUseCase: LocationTracker,
                                   private val sharedPreferencesHelper: RegistrationPrefs,
                                   private val schedulersFacade: AppSchedulers,
                                   private val data: MutableLiveData<IxrivelState>,
                                   private val disposables: CompositeDisposable)
  : ViewModelProvider.Factory {
  
  /**
   * The cast from IxrivelViewModel to the type parameter T cannot be checked at run time because T
   * is erased, which is why the warning is suppressed. The assignability test is what keeps the
   * cast correct.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel?> create(modelClass: Class<T>): T {
    // True when the requested class is IxrivelViewModel or one of its supertypes, so the
    // unchecked cast below always yields an instance of the requested type.
    if (modelClass.isAssignableFrom(IxrivelViewModel::class.java)) {
      // Arguments are positional, so their order must follow IxrivelViewModel's constructor. Names
      // do not always match their types; for example, updateUserUseCase holds a
      // UserProfileRepository.
      return IxrivelViewModel(
          getUserUseCase,
          updateUserUseCase,
          acceptInvitationUseCase,
          updateIxrivelUseCase,
          cancelIxrivelUseCase,
          observeCurrentIxrivelUseCase,
          rxBus,
          createIxrivelUseCase,
          getPartnersUseCase,
          getUserLocationUseCase,
          sharedPreferencesHelper,
          schedulersFacade,
          data,
          disposables) as T
    }
    // This is reached when, for example, a different ViewModel subclass is requested: its class is
    // not a supertype of IxrivelViewModel, so the check fails.
    throw IllegalArgumentException("view model not assignable")
  }
}
