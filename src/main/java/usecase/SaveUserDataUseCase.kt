/*
 * Turns profile input into User records for the repository. saveUser builds a new User from the
 * given values. updateFcmToken loads the current user, sets its token in memory and saves the
 * whole record.
 */
package usecase

import app.remote.UserRepository
import com.galrolin.data.models.firebase.User
import io.reactivex.Observable

class SaveUserDataUseCase(
    private val userRepository: UserRepository
) {

    fun saveUser(
        id: String,
        fullName: String,
        email: String,
        phone: String,
        isPhotographer: Boolean,
        invitedBy: String = ""
    ) : Observable<Unit> {
        return userRepository.saveUser(
            User(
                uuid = id,
                fullName = fullName,
                email = email,
                phone = phone,
                isPhotographer = isPhotographer,
                invitedBy = invitedBy
            )
        )
    }

    fun updateFcmToken(token: String) : Observable<Unit> {
        return userRepository.getCurrentUser()
            .flatMap {
                // Only the token changes on the loaded object, so every other field is saved back
                // as it was read.
                it.fcmToken = token
                userRepository.saveUser(it)
            }
    }
}
