/*
 * Creates the settings view model for a ViewModelProvider, using dependencies given at
 * construction.
 */
package photographer.settings.viewmodel.factory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.profile.repository.UserProfileRepository
import app.services.factories.GetUserUseCase
import photographer.settings.state.SettingsViewState
import app.settings.viewmodel.PhotographerSettingsFragmentViewModel
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.common.rx.EventBus
import io.reactivex.disposables.CompositeDisposable

class PhotographerSettingsViewModelFactory(
    private val getUserUseCase: GetUserUseCase,
    private val updateUserUseCase: UserProfileRepository,
    private val rxBus: EventBus,
    private val schedulersFacade: AppSchedulers,
    private val data: MutableLiveData<SettingsViewState>,
    private val disposables: CompositeDisposable
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // The check passes when modelClass is the view model class or one of its supertypes. For
        // example, ViewModel::class.java passes, while an unrelated view model class throws.
        if (!modelClass.isAssignableFrom(PhotographerSettingsFragmentViewModel::class.java)) {
            throw IllegalArgumentException("View model not assignable")
        }
        // Every call passes the same data and disposables, so all view models made by one factory
        // share state and subscriptions.
        @Suppress("UNCHECKED_CAST")
        return PhotographerSettingsFragmentViewModel(
            getUserUseCase,
            updateUserUseCase,
            rxBus,
            schedulersFacade,
            data,
            disposables
        ) as T
    }

}
