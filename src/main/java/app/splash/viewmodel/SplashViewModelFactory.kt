/*
 * Acts as the ViewModelProvider.Factory for LaunchViewModel, handing it the event bus, use cases,
 * effect LiveData, schedulers and disposables supplied at construction. Requests for unrelated
 * classes are rejected.
 */
package app.splash.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.splash.effect.SplashEffect
import app.services.factories.CheckAppVersionUseCase
import app.services.factories.GetUserUseCase
import app.launch.LaunchViewModel
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.common.rx.EventBus
import io.reactivex.disposables.CompositeDisposable

class SplashViewModelFactory(private val rxBus: EventBus,
                             private val checkAppVersionUseCase: CheckAppVersionUseCase,
                             private val getUserUseCase: GetUserUseCase,

                             private val data : MutableLiveData<SplashEffect>,
                             private val schedulersFacade: AppSchedulers,
                             private val disposables: CompositeDisposable)
    : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>) : T {
        // The check passes for LaunchViewModel and for any supertype such as ViewModel, so a
        // request for ViewModel::class.java also yields a LaunchViewModel. Each instance created
        // receives the same data and disposables objects.
        if(modelClass.isAssignableFrom(LaunchViewModel::class.java))
            return LaunchViewModel(rxBus, checkAppVersionUseCase,
                getUserUseCase,
            data, schedulersFacade, disposables) as T
        else
            throw IllegalArgumentException("View model not assignable")
    }


}
