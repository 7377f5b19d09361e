/*
 * Runs the admin screen's startup. start() checks whether the current user is confirmed and,
 * unless the prefs already say the admin was notified, sends the admin a registration
 * notification. Results reach the view as NavigationEvents posted to data on the main thread. Both
 * subscriptions go into one CompositeDisposable, which onCleared releases.
 */
package app.admin.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.admin.notify.SendNotificationToAdminUseCase
import app.admin.state.NavigationEvent
import app.prefs.RegistrationPrefs
import app.services.factories.GetUserUseCase
import com.galrolin.common.rx.AppSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class AdminViewModel(
    private val sharedPreferencesHelper: RegistrationPrefs,
    private val sendNotificationToAdminUseCase: SendNotificationToAdminUseCase,
    private val getUserUseCase: GetUserUseCase,
    val data: MutableLiveData<NavigationEvent>,
    private val schedulersFacade: AppSchedulers,
    private val disposables: CompositeDisposable
) : ViewModel() {

    /**
     * The two requests run concurrently and neither waits for the other, so the order of the
     * posted events depends on which finishes first.
     */
    fun start() {
        checkUserConfirmation()
        sendAdminNotificationIfNeeded()
    }

    private fun checkUserConfirmation() {
        // Each failure is posted as an error event, and then retry(20) resubscribes up to 20 times.
        getUserUseCase.getCurrentUser()
            .subscribeOn(schedulersFacade.io())
            .observeOn(schedulersFacade.mainThread())
            .doOnError { data.value = NavigationEvent.errorEvent(it) }
            .retry(20)
            .subscribe(
                {
                    // An unconfirmed user posts nothing, so the screen stays as it is.
                    if (it.isConfirmed) {
                        data.value = NavigationEvent.photographerMain()
                    }
                },
                {
                    data.value = NavigationEvent.errorEvent(it)
                }
            ).addTo(disposables)
    }

    private fun sendAdminNotificationIfNeeded() {
        // Skipped when the flag is already set. After a failure the flag stays unset, so a later
        // start() sends again.
        if (!sharedPreferencesHelper.isAdminNotified()) {
            sendNotificationToAdminUseCase
                .onNewPhotographerRegistered()
                .subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.mainThread())
                .subscribe(
                    {
                        // Reached only on a successful emission, so the flag is set only after a
                        // send goes through.
                        sharedPreferencesHelper.setAdminNotified(true)
                    },
                    {
                        data.value = NavigationEvent.errorEvent(it)
                    }
                )
                .addTo(disposables)
        }
    }

    /**
     * Called by the view, not by start(); it posts the user-main event directly.
     */
    fun navigateToUserMain() {
        data.value = NavigationEvent.userMain()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels in-flight requests so they cannot post to data after the view model is gone.
        disposables.clear()
        disposables.dispose()
    }
}
