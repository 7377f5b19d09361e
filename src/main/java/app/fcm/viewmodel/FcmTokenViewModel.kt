package app.fcm.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.firebase.AuthSession
import app.location.state.LocationStateHolder
import app.fcm.usecase.ObserveFcmTokenUpdatesUseCase
import usecase.SaveUserDataUseCase
import com.google.firebase.messaging.FirebaseMessaging
import com.galrolin.common.rx.AppSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

class FcmTokenViewModel(
        private val observeFcmTokenUpdatesUseCase: ObserveFcmTokenUpdatesUseCase,
        private val saveUserDataUseCase: SaveUserDataUseCase,
        private val schedulersFacade: AppSchedulers,
        val data: MutableLiveData<LocationStateHolder>,
        private val disposables: CompositeDisposable
) : ViewModel() {

    private object UserTopicSubscriber : Consumer<String> {

        override fun accept(userId: String) {
            // The user id is used directly as the topic name.
            FirebaseMessaging.getInstance().subscribeToTopic(userId)
        }
    }

    private object TokenErrorLogger : Consumer<Throwable> {

        override fun accept(e: Throwable) {
            Log.d("bla", e.localizedMessage)
        }
    }

    private object UserIdFetcher {

        /**
         * The Unit from updateFcmToken only triggers the fetch, so the argument is ignored.
         */
        fun fetchUserId(it: Unit): Observable<String> {
            return AuthSession.obtain().observeUserId()
        }
    }

    /**
     * Clearing first cancels running subscriptions. After dispose, anything added to the container
     * is disposed at once, so later observeTokenUpdates calls stay inert.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        disposables.dispose()
    }

    /**
     * Each token is saved through updateFcmToken before AuthSession's user ids are fetched and each
     * one is subscribed to as a topic. Any error ends the stream and is only logged.
     */
    fun observeTokenUpdates() {
        observeFcmTokenUpdatesUseCase.observeToken()
            .subscribeOn(schedulersFacade.mainThread())
            .flatMap{saveUserDataUseCase.updateFcmToken(it)}
            .flatMap(UserIdFetcher::fetchUserId)
            .subscribe(UserTopicSubscriber::accept, TokenErrorLogger::accept)
            .addTo(disposables)
    }
}
