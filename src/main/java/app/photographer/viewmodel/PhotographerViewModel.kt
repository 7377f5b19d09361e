/*
 * Keeps the push token and the messaging topic subscription in step with the signed-in user.
 * observeFcmToken starts a chain that saves each token update, then fetches the user id, then
 * subscribes to a topic named by that id. The chain's subscription goes into the disposables
 * container so that onCleared can release it. The three private objects only supply method
 * references for that chain.
 */
package app.photographer.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.fcm.usecase.ObserveFcmTokenUpdatesUseCase
import app.firebase.AuthSession
import com.google.firebase.messaging.FirebaseMessaging
import com.galrolin.common.rx.AppSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import usecase.SaveUserDataUseCase

class PhotographerViewModel(
    private val observeFcmTokenUpdatesUseCase: ObserveFcmTokenUpdatesUseCase,
    private val saveUserDataUseCase: SaveUserDataUseCase,
    data: MutableLiveData<Any>,
    private val schedulersFacade: AppSchedulers,
    private val disposables: CompositeDisposable
) : ViewModel() {
    /**
     * clear disposes the held subscriptions, and dispose then makes the container dispose at once
     * anything added to it later.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        disposables.dispose()
    }

    /**
     * Each token update is saved, then the user id is fetched and passed to subscribeToTopic. Any
     * error ends the whole chain and is only logged.
     */
    fun observeFcmToken() {
        // subscribeOn only sets the thread on which the token source is subscribed. Later steps
        // run on whatever threads the inner observables emit on.
        observeFcmTokenUpdatesUseCase.observeToken()
            .subscribeOn(schedulersFacade.mainThread())
            .flatMap(saveUserDataUseCase::updateFcmToken)
            .flatMap(UserIdFetcher::fetchUserId)
            .subscribe(UserTopicSubscriber::subscribeToTopic, TokenErrorLogger::logError)
            .addTo(disposables)
    }

    private object UserIdFetcher {
        /**
         * The Unit argument only lets this serve as the flatMap step after the save, and its value
         * is ignored.
         */
        fun fetchUserId(unit: Unit): Observable<String> {
            return AuthSession.obtain().observeUserId()
        }
    }

    private object TokenErrorLogger {
        fun logError(error: Throwable) {
            // Falls back to toString when the throwable has no localized message.
            Log.d("bla", error.localizedMessage ?: error.toString())
        }
    }

    private object UserTopicSubscriber {
        fun subscribeToTopic(userId: String) {
            FirebaseMessaging.getInstance().subscribeToTopic(userId)
        }
    }
}
