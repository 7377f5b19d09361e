package usecase

import app.firebase.AuthSession
import app.remote.UserRepository
import com.galrolin.data.models.firebase.User
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class AcceptInvitationUseCase(
    private val userRepository: UserRepository
) {

    fun acceptInvitation(invitationEmail: String): Observable<String> {
        // Zip emits at most one pair, because the lookup yields one user; only the first user id
        // is paired and later ones are ignored.
        val idAndInviter = AuthSession.obtain()
            .observeUserId()
            .zipWith(userRepository.getUserByEmail(invitationEmail).toObservable(),
                BiFunction<String, User, Pair<String, User>> { id: String, user -> id to user})
        return idAndInviter.flatMap { idAndUserPair: Pair<String, User> ->
            val (id, user) = idAndUserPair
            // The key is the current user id; the fetched user is changed in memory before
            // saving.
            user.invitedFriends[id] = "signed_up"
            // An empty uuid skips the save and emits "", which the caller then stores as
            // invitedBy.
            if (user.uuid == "") {
                Observable.just("")
            } else {
                userRepository.saveUser(user).map { user.uuid }
            }
        }
    }

    fun recordIxrivelRequestForInviter(): Observable<Unit> {
        return userRepository.getCurrentUser()
            .flatMap { currentUser ->
                if (currentUser.invitedBy == "") {
                    // Without an inviter this completes with no item, so nothing is saved.
                    Observable.empty<Pair<User, String>>()
                } else {
                    userRepository.getUser(currentUser.invitedBy).toObservable()
                        .zipWith(Observable.just(currentUser.uuid),
                            BiFunction<User, String, Pair<User, String>> { user: User, id: String -> user to id})
                }
            }
            .flatMap { userAndId ->
                val (inviter, inviteeUUID) = userAndId
                inviter.invitedFriends[inviteeUUID] = "requested_ixrivel"
                userRepository.saveUser(inviter)
            }
    }
}
