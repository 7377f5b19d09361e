/*
 * Dagger module that builds the view model factory for the order screen. Each call passes the
 * factory the injected schedulers and use cases, plus a new MutableLiveData and a new
 * CompositeDisposable.
 */
package app.evvono.di

import androidx.lifecycle.MutableLiveData
import app.admin.notify.SendNotificationToAdminUseCase
import app.evvono.domain.EvvoNoUseCase
import app.evvono.presentation.factory.EvvoNoViewModelFactory
import app.evvono.state.EvvoNoState
import com.galrolin.common.rx.AppSchedulers
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable

@Module
class EvvoNoModule {

    @Provides
    fun provideEvvoNoViewModelFactory(
        schedulersFacade: AppSchedulers,
        evvoNoUseCase: EvvoNoUseCase,
        sendNotificationToAdminUseCase: SendNotificationToAdminUseCase
    ): EvvoNoViewModelFactory {
        // Arguments follow the factory constructor's order, so the notification use case comes
        // first even though it is this method's last parameter.
        return EvvoNoViewModelFactory(
            sendNotificationToAdminUseCase,
            evvoNoUseCase,
            MutableLiveData<EvvoNoState>(),
            schedulersFacade,
            CompositeDisposable()
        )
    }
}
