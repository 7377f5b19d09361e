/*
 * Holds the settings screen state as SettingsViewState values in a LiveData and turns two inputs
 * into them. loadUser fetches the user for the invite flow. A bus subscription started at
 * construction turns each SwitchToUserEvent into a setPhotographer(false) update followed by
 * navigation. Both streams are kept in one CompositeDisposable, which is released in onCleared.
 */
package app.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.profile.repository.UserProfileRepository
import app.services.factories.GetUserUseCase
import photographer.settings.state.SettingsViewState
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.common.rx.EventBus
import com.galrolin.common.rx.events.SwitchToUserEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class PhotographerSettingsFragmentViewModel(
        private val getUserUseCase: GetUserUseCase,
        private val updateUserUseCase: UserProfileRepository,
        private val rxBus: EventBus,
        private val schedulersFacade: AppSchedulers,
        val data: MutableLiveData<SettingsViewState>,
        private val disposables: CompositeDisposable): ViewModel() {

    init {
        subscribeToEvents()
    }


    override fun onCleared() {
        super.onCleared()
        // clear disposes the current subscriptions; dispose then makes any later addition be
        // disposed at once.
        disposables.clear()
        disposables.dispose()
    }

    fun loadUser() {
        getUserUseCase.getUser()
                .subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.mainThread())
                .doOnSubscribe {
                    data.value = SettingsViewState.loading() }
                .subscribe(
                        { data.value = SettingsViewState.onInviteFriendsTapped(it.email) },
                        { data.value = SettingsViewState.onError(it) }
                )
                .addTo(disposables)
    }

    private fun subscribeToEvents() {

        rxBus.observe(SwitchToUserEvent::class.java)
                .subscribeOn(schedulersFacade.computation())
                .flatMap {
                    // Each event is mapped to a profile update, and flatMap merges them, so two
                    // events in a row give two updates.
                    updateUserUseCase.setPhotographer(false)
                }
                .observeOn(schedulersFacade.mainThread())
                .subscribe(
                        {
                            rxBus.reset(SwitchToUserEvent::class.java)
                            // Clearing here disposes this bus subscription and any running
                            // loadUser, so later switch events are ignored. The container stays
                            // usable for new loadUser calls, and LiveData still delivers the state
                            // set next.
                            disposables.clear()
                            data.value = SettingsViewState.navigateToUserMain()
                        },
                        { data.value = SettingsViewState.onError(it) }
                )
                .addTo(disposables)
    }

}
