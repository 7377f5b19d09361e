/*
 * Creates UserMainSettingsViewModel for ViewModelProvider and hands it the dependencies given to
 * this factory. Every view model it creates receives the same data and disposables instances held
 * here, not fresh ones. Any requested class that UserMainSettingsViewModel cannot be assigned to
 * fails with IllegalArgumentException.
 */
package app.usermain.settings.viewmodel.factory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.profile.repository.UserProfileRepository
import app.services.factories.GetUserUseCase
import app.usermain.settings.state.UserMainSettingsState
import app.usermain.settings.viewmodel.UserMainSettingsViewModel
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.common.rx.EventBus
import io.reactivex.disposables.CompositeDisposable

@Suppress("UNCHECKED_CAST")
class UserMainSettingsViewModelFactory(
    private val getUserUseCase: GetUserUseCase,
    private val updateUserUseCase: UserProfileRepository,
    private val rxBus: EventBus,
    private val schedulersFacade: AppSchedulers,
    private val data: MutableLiveData<UserMainSettingsState>,
    private val disposables: CompositeDisposable
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts UserMainSettingsViewModel itself or any of its supertypes, such
        // as ViewModel, so the unchecked cast to T holds for each accepted class.
        if (modelClass.isAssignableFrom(UserMainSettingsViewModel::class.java)) {
            return UserMainSettingsViewModel(
                getUserUseCase = getUserUseCase,
                rxBus = rxBus,
                schedulersFacade = schedulersFacade,
                data = data,
                disposables = disposables,
                updateUserUseCase = updateUserUseCase
            ) as T

        } else throw IllegalArgumentException("View model not assignable")
    }
}
