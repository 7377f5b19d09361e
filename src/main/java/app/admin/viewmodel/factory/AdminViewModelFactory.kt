/*
 * Lets ViewModelProvider build an AdminViewModel that needs constructor arguments. create()
 * returns a new AdminViewModel wired to the dependencies held here when the requested class
 * accepts one, and throws IllegalArgumentException otherwise. Every instance it creates gets the
 * same data and disposables objects.
 */
package app.admin.viewmodel.factory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.admin.notify.SendNotificationToAdminUseCase
import app.admin.state.NavigationEvent
import app.admin.viewmodel.AdminViewModel
import app.prefs.RegistrationPrefs
import app.services.factories.GetUserUseCase
import com.galrolin.common.rx.AppSchedulers
import io.reactivex.disposables.CompositeDisposable

class AdminViewModelFactory(
    private val sharedPreferencesHelper: RegistrationPrefs,
    private val sendNotificationToAdminUseCase: SendNotificationToAdminUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val data: MutableLiveData<NavigationEvent>,
    private val schedulersFacade: AppSchedulers,
    private val disposables: CompositeDisposable
) : ViewModelProvider.Factory {

    /**
     * The cast to T holds because the check below allows only AdminViewModel or one of its
     * supertypes as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Passes for AdminViewModel itself and for any supertype such as ViewModel. A request for
        // any other class falls through to the exception.
        if (modelClass.isAssignableFrom(AdminViewModel::class.java)) {
            return AdminViewModel(
                sharedPreferencesHelper,
                sendNotificationToAdminUseCase,
                getUserUseCase,
                data,
                schedulersFacade,
                disposables
            ) as T
        }
        throw IllegalArgumentException("View model not assignable")
    }
}
