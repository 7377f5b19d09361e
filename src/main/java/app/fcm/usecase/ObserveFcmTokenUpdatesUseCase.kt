/*
 * Passes PushTokenProvider's token stream to callers without changing it.
 */
package app.fcm.usecase

import app.firebase.PushTokenProvider
import io.reactivex.Observable

class ObserveFcmTokenUpdatesUseCase (private val pushTokenProvider: PushTokenProvider) {

    fun observeToken() : Observable<String> {
        return pushTokenProvider.getTokens()
    }
}
