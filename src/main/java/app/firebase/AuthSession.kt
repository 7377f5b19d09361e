/*
 * Keeps one shared session that tracks the Firebase user id. The first obtain() call creates it,
 * and its init registers an auth state listener. Each state that has a user publishes that uid to
 * a replaying subject. A state with no user starts an anonymous sign-in, and when that succeeds
 * the auth state changes, so the listener runs again and publishes the new uid.
 */
package app.firebase

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class AuthSession private constructor() {
    private class LoginFailureListener : OnFailureListener {
        override fun onFailure(e: Exception) {
            Log.d("firebaseLogin", "fail")
        }

        companion object {
            val instance = LoginFailureListener()
        }
    }

    private class LoginSuccessListener<TResult> : OnSuccessListener<AuthResult?> {
        override fun onSuccess(res: AuthResult?) {
            Log.d("firebaseLogin", "success")
        }

        companion object {
            val instance: LoginSuccessListener<AuthResult?> = LoginSuccessListener<AuthResult?>()
        }
    }

    /**
     * Holds only the latest uid and replays it to each new subscriber; nothing is emitted before
     * the first signed-in state.
     */
    private val userIds = BehaviorSubject.create<String>()

    fun observeUserId(): Observable<String> = userIds

    fun isSignedInAnonymously(): Boolean {
        val currentUser = FirebaseAuth.getInstance().currentUser
        // Returns false when nobody is signed in, and also for a user who is not anonymous.
        return currentUser?.isAnonymous ?: false
    }

    /**
     * The outcome is only logged here; the uid reaches subscribers through the auth state listener
     * instead.
     */
    private fun signInAnonymously() {
        FirebaseAuth.getInstance().signInAnonymously()
            .addOnFailureListener(LoginFailureListener.instance)
            .addOnSuccessListener(LoginSuccessListener.instance)
    }

    companion object {
        private var sharedInstance: AuthSession? = null

        /**
         * Only the first call constructs the instance, which is what registers the auth listener;
         * later calls return that same object.
         */
        fun obtain(): AuthSession {
            if (sharedInstance == null) {
                sharedInstance = AuthSession()
            }
            return sharedInstance!!;
        }
    }

    init {
        // Publish the current user's id, or sign in when there is no user yet
        FirebaseAuth.getInstance().addAuthStateListener({ firebaseAuth: FirebaseAuth ->
            val currentUser = firebaseAuth.currentUser
            when {
                currentUser != null -> {
                    Log.d("bla", "update id")
                    userIds.onNext(currentUser.uid)
                }
                else -> {
                    signInAnonymously()
                }
            }
        })
    }
}
