/*
 * Builds ProfileViewModel for a ViewModelProvider. Its inputs are a user lookup, a repository
 * passed in the update slot, a live data, schedulers and a disposable container. Every view model
 * it creates shares these same instances.
 */
package app.profile.viewmodel.factory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.profile.repository.UserProfileRepository
import app.profile.state.ProfileState
import app.profile.viewmodel.ProfileViewModel
import app.services.factories.GetUserUseCase
import com.galrolin.common.rx.AppSchedulers
import io.reactivex.disposables.CompositeDisposable

class UserProfileViewModelFactory(
    private val getUserUseCase: GetUserUseCase,
    private val updateUserUseCase: UserProfileRepository,
    private val data: MutableLiveData<ProfileState>,
    private val schedulersFacade: AppSchedulers,
    private val disposables: CompositeDisposable
) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create( modelClass: Class<T>): T {
        // Also true for supertypes of ProfileViewModel such as ViewModel. The cast then returns a
        // ProfileViewModel typed as the requested class.
        if (modelClass.isAssignableFrom(ProfileViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
                return ProfileViewModel(
                    getUserUseCase,
                    updateUserUseCase,
                    data,
                    schedulersFacade,
                    disposables) as T
        }
        // Reached only when the check fails, so any unrelated view model class ends here.
        throw IllegalArgumentException("View model not assignable")
    }

}
