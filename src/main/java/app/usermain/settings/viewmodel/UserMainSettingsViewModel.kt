/*
 * Drives the user settings screen and reports every outcome by setting a UserMainSettingsState on
 * data. On creation it starts listening for a become-photographer event and loads the current
 * user. The user load stores the email and counts invited friends with a requested status. The
 * event path marks the user as a photographer, reloads the user and picks the navigation target
 * from its confirmation flag. All subscriptions share one CompositeDisposable and deliver their
 * results on the main thread, where data.value has to be set.
 */
package app.usermain.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.profile.repository.UserProfileRepository
import app.services.factories.GetUserUseCase
import app.usermain.settings.state.UserMainSettingsState
import app.usermain.settings.state.UserMainSettingsState.Factory.navigateToPhotographerMain
import app.usermain.settings.state.UserMainSettingsState.Factory.navigateToPhotographerWaitingConfirmation
import app.usermain.settings.state.UserMainSettingsState.Factory.onError
import app.usermain.settings.state.UserMainSettingsState.Factory.onFreePhotosessionsFetched
import app.usermain.settings.state.UserMainSettingsState.Factory.onInviteFriends
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.common.rx.EventBus
import com.galrolin.common.rx.events.BecomePhotographerEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

internal class UserMainSettingsViewModel(
    private val getUserUseCase: GetUserUseCase,
    private val updateUserUseCase: UserProfileRepository,
    private val rxBus: EventBus,
    private val schedulersFacade: AppSchedulers,
    val data: MutableLiveData<UserMainSettingsState>,
    private val disposables: CompositeDisposable
) : ViewModel() {

    /**
     * Holds its initial value until getCurrentUser emits, so inviteFriends called earlier sends that
     * value.
     */
    private var email: String = ""

    init {
        subscribeToEvents()
        loadInvitedFriendsCount()
    }

    private fun loadInvitedFriendsCount() {
        // retry(20) resubscribes the whole chain, including the io-thread subscription, up to 20
        // times after an error; the error after that is shown.
        getUserUseCase.getCurrentUser()
            .subscribeOn(schedulersFacade.io())
            .observeOn(schedulersFacade.mainThread())
            .map { user ->
                email = user.email
                // Counts invited friends whose status is a requested photo session
                user.invitedFriends.let {
                    // An empty map yields 0 straight away, without iterating.
                    if (it.isEmpty()) 0
                    else {
                        var count = 0
                        it.forEach {
                            // Only entries whose value equals this exact string count, e.g. values
                            // requested_ixrivel, other, requested_ixrivel give 2.
                            if (it.value == "requested_ixrivel") {
                                count++
                            }
                        }
                        count
                    }
                }
            }
            .retry(20)
            .subscribe({ count ->
                data.value = onFreePhotosessionsFetched(count)
            }, { error ->
                data.value = onError(error)
            })
            .addTo(disposables)
    }

    private fun subscribeToEvents() {
        rxBus.observe(BecomePhotographerEvent::class.java)
            .subscribeOn(schedulersFacade.computation())
            .flatMap { updateUserUseCase.setPhotographer(true) }
            .flatMap { getUserUseCase.getUser() }
            .observeOn(schedulersFacade.mainThread())
            .subscribe({
                rxBus.reset(BecomePhotographerEvent::class.java)
                // Clearing the shared composite also disposes this subscription and the user load.
                // After this, the view model handles no further BecomePhotographerEvent, and a
                // load that is still running no longer delivers its count.
                disposables.clear()
                // A confirmed user goes straight to the photographer main screen. Any other user
                // is sent to the waiting-for-confirmation screen.
                if (it.isConfirmed) {
                    data.value = navigateToPhotographerMain()
                } else {
                    data.value = navigateToPhotographerWaitingConfirmation()
                }
            }, { error ->
                data.value = onError(error)
            }).addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every current subscription. dispose then makes the composite dispose
        // anything added to it later as soon as it is added.
        disposables.clear()
        disposables.dispose()
    }

    fun inviteFriends() {
        data.value = onInviteFriends(email)
    }

}
