/*
 * Assembles a UserProfileViewModelFactory from the given schedulers, profile repository and user
 * lookup. Every call creates a fresh MutableLiveData and CompositeDisposable, so separate
 * factories never share state or subscriptions.
 */
package app.chat.factories

import androidx.lifecycle.MutableLiveData
import app.profile.repository.UserProfileRepository
import app.profile.state.ProfileState
import app.profile.viewmodel.factory.UserProfileViewModelFactory
import app.services.factories.GetUserUseCase
import com.galrolin.common.rx.AppSchedulers
import io.reactivex.disposables.CompositeDisposable

class ProfileModule {

    fun createUserProfileViewModelFactory(schedulersFacade: AppSchedulers,
                                          updateUserUseCase: UserProfileRepository,
                                          getUserUseCase: GetUserUseCase): UserProfileViewModelFactory {

        // The profile repository goes into the factory's update slot, after the user lookup.
        return UserProfileViewModelFactory(getUserUseCase,
            updateUserUseCase,
            MutableLiveData<ProfileState>(),
            schedulersFacade, CompositeDisposable())
    }

}
