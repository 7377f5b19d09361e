package app.services.factories

import app.firebase.AuthSession
import app.remote.UserRepository
import com.galrolin.data.models.firebase.User
import io.reactivex.Observable

class GetUserUseCase(private val userRepository: UserRepository) {

    fun getCurrentUser(): Observable<User> {
        // Each value emitted by observeUserId is used as the user id, and every one replaces the
        // lookup of the previous user.
        return AuthSession.obtain()
            .observeUserId()
            .switchMap { userId ->
                userRepository.getUserObservable(userId)
            }
    }

    fun getUser(): Observable<User> {
        return userRepository.getCurrentUser()
    }

    fun getProfilePhotoUrl(userId: String): Observable<String> {
        // The single URL result is turned into an Observable that emits once.
        return userRepository.getProfilePhotoUrl(userId)
            .toObservable()
    }

}
