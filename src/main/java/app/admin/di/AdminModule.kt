/*
 * Builds an AdminViewModelFactory from four injected dependencies plus a new MutableLiveData and
 * CompositeDisposable, so every view model that factory creates shares that one event stream and
 * disposable pool.
 */
package app.admin.di

import androidx.lifecycle.MutableLiveData
import app.admin.notify.SendNotificationToAdminUseCase
import app.admin.viewmodel.factory.AdminViewModelFactory
import app.prefs.RegistrationPrefs
import app.services.factories.GetUserUseCase
import com.galrolin.common.rx.AppSchedulers
import io.reactivex.disposables.CompositeDisposable

class AdminModule {

    /**
     * The parameter order differs from the factory constructor's, so arguments are re-sorted here;
     * keep them matched by type when editing.
     */
    fun provideAdminViewModelFactory(
        schedulersFacade: AppSchedulers,
        getUserUseCase: GetUserUseCase,
        sharedPreferencesHelper: RegistrationPrefs,
        sendNotificationToAdminUseCase: SendNotificationToAdminUseCase
    ) = AdminViewModelFactory(
        sharedPreferencesHelper,
        sendNotificationToAdminUseCase,
        getUserUseCase,
        MutableLiveData(),
        schedulersFacade,
        CompositeDisposable()
    )

}
