/*
 * Hands ViewModelProvider an IxrivelMainViewModel built only from the thirteen values this factory
 * keeps as fields. create checks the requested class and then passes the fields in the order they
 * are declared here. That order must match the model's constructor, so a change to either list
 * needs the same change in the other. Any class the model cannot be assigned to is refused with an
 * exception instead of a null.
 */
package app.ixrivel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import app.prefs.RegistrationPrefs
import app.ixrivel.state.PhotographerMainState
import app.photographer.status.CurrentIxrivelStatusUseCase
import app.photographer.status.IxrivelStatusProvider
import app.location.util.IxrivelMainViewModel
import app.ixrivel.status.LocationTracker
import app.ixrivel.status.PartnerListLoader
import app.ixrivel.status.IxrivelCanceller
import app.ixrivel.status.UpdateIxrivelUseCase
import app.profile.repository.UserProfileRepository
import app.services.factories.GetUserUseCase
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.common.rx.EventBus
import io.reactivex.disposables.CompositeDisposable

/**
 * Builds IxrivelMainViewModel from the dependencies held here. Every model it creates gets
 * the same data and disposables references that were passed to this factory.
 */
class IxrivelMainViewModelFactory(private val cancelIxrivelUseCase: IxrivelCanceller,
                                            private val updateIxrivelUseCase: UpdateIxrivelUseCase,
                                            private val currentIxrivelStatusUseCase: CurrentIxrivelStatusUseCase,
                                            private val observeCurrentIxrivelUseCase: IxrivelStatusProvider,
                                            private val getUserUseCase: GetUserUseCase,
                                            private val updateUserUseCase: UserProfileRepository,
                                            private val rxBus: EventBus,
                                            private val getPartnersUseCase: PartnerListLoader,
                                            private val getUserLocationUseCase: LocationTracker,
                                            private val sharedPreferencesHelper: RegistrationPrefs,
                                            private val data: MutableLiveData<PhotographerMainState>,
                                            private val schedulersFacade: AppSchedulers,
                                            private val disposables: CompositeDisposable) : ViewModelProvider.Factory {

    /**
     * ViewModelProvider calls this with the class it was asked for. The result is either the one
     * model type built here or an exception, never null.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is IxrivelMainViewModel or one of its
        // supertypes. A request for ViewModel itself is therefore also answered with this model.
        if (modelClass.isAssignableFrom(IxrivelMainViewModel::class.java)) {
            // The cast cannot be checked at run time because T is erased. The isAssignableFrom
            // test above ensures an IxrivelMainViewModel is a T, so the cast holds.
            @Suppress("UNCHECKED_CAST")
            return IxrivelMainViewModel(cancelIxrivelUseCase,
                    updateIxrivelUseCase,
                    currentIxrivelStatusUseCase,
                    observeCurrentIxrivelUseCase,
                    getUserUseCase,
                    updateUserUseCase,
                    rxBus,
                    getPartnersUseCase,
                    getUserLocationUseCase,
                    sharedPreferencesHelper,
                    data,
                    schedulersFacade,
                    disposables) as T
        }
        // This is reached for any class that IxrivelMainViewModel cannot be assigned to, such as a
        // different ViewModel subclass, so the provider fails instead of getting a wrong type.
        throw IllegalArgumentException("View model not assignable")
    }

}
