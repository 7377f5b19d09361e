/*
 * Signs a user in with Google or Facebook, turns the provider result into a Firebase credential,
 * then loads the app's user record to decide where to navigate. Each step reports through data as
 * a LoginState: loading, an error, a request to launch the Google sign-in intent, or a navigation
 * target. The activity must forward its results, passing Google ones to handleGoogleSignInResult
 * and Facebook ones to onActivityResult, which feeds the CallbackManager used in
 * signInWithFacebook. The name, email and phone from the Firebase user are kept in fields and
 * passed on to the details screens.
 */
package app.socialsignin.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.login.state.LoginState
import app.prefs.RegistrationPrefs
import app.services.factories.GetUserUseCase
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.data.models.firebase.User
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class SocialSignInViewModel(
    private val isPhotographer: Boolean,
    private val getUserUseCase: GetUserUseCase,
    val data: MutableLiveData<LoginState>,
    private val googleSignInClient: GoogleSignInClient,
    private val callbackManager: CallbackManager,
    sharedPreferencesHelper: RegistrationPrefs,
    private val schedulersFacade: AppSchedulers,
    private val disposables: CompositeDisposable
) : ViewModel() {


    /**
     * These start as empty strings; a successful sign-in or link replaces them with the Firebase
     * user's values, which may be null.
     */
    private var email: String? = ""
    private var fullName: String? = ""
    private var phone : String? = ""

    fun setFullName(fullName: String?) {
        this.fullName = fullName
    }

    fun setEmail(email: String?) {
        this.email = email
    }

    fun setPhone(phone: String?) {
        this.phone = phone
    }

    fun handleGoogleSignInResult(data: Intent?) {
        // The Task returned from this call is always completed, no need to attach
        // a listener.
        handleGoogleTask(GoogleSignIn.getSignedInAccountFromIntent(data))
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Posts loading and registers the callback but does not start the login itself. The callback
     * fires only once the Facebook result is passed through onActivityResult.
     */
    fun signInWithFacebook() {
        data.value = LoginState.loading()
        LoginManager.getInstance()
            .registerCallback(
                callbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(result: LoginResult?) {
                        // A null result goes through onError(null) and is reported as a bare
                        // Throwable.
                        result?.also {
                            firebaseAuthWithFacebook(it.accessToken)
                        } ?: run {
                            onError(null)
                        }
                    }

                    // Cancellation is reported as an error carrying an empty Throwable.
                    override fun onCancel() {
                        data.value =
                            LoginState.showError(Throwable())
                    }

                    override fun onError(error: FacebookException?) {
                        data.value =
                            LoginState.showError(error ?: Throwable())
                    }
                }
            )
    }

    /**
     * The view launches the intent carried by the second state, and its result comes back through
     * handleGoogleSignInResult.
     */
    fun signInWithGoogle() {
        data.value = LoginState.loading()
        data.value =
            LoginState.startGoogleSignIn(
                googleSignInClient.signInIntent
            )
    }

    private fun firebaseAuthWithGoogle(acct: GoogleSignInAccount) {
        // The second argument is the access token, which can be null because the ID token is
        // supplied.
        signInWithCredentialAndLoadUser(GoogleAuthProvider.getCredential(acct.idToken, null))
    }

    private fun firebaseAuthWithFacebook(token: AccessToken) {
        signInWithCredentialAndLoadUser(FacebookAuthProvider.getCredential(token.token))
    }


    /**
     * Fallback path that signs in with the credential directly. On failure it posts an error whose
     * message is the exception's localized message, or an empty string if there is none.
     */
    private fun signInWithCredential(credential: AuthCredential) {
        FirebaseAuth.getInstance()
            .signInWithCredential(credential)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    setFullName(task.result?.user?.displayName)
                    setEmail(task.result?.user?.email)
                    setPhone(task.result?.user?.phoneNumber)
                    // loadUser runs only after the fields are set, so a fallback to a details
                    // screen carries them.
                    loadUser()
                } else {
                    data.value =
                        LoginState.showError(
                            Throwable(
                                task.exception?.localizedMessage ?: ""
                            )
                        )
                }
            }
    }

    // Links the credential to the current user; falls back to a plain sign-in if linking fails
    private fun signInWithCredentialAndLoadUser(credential: AuthCredential) {
        // With no current user there is nothing to link to, so it signs in directly.
        FirebaseAuth.getInstance().currentUser?.linkWithCredential(credential)?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // A successful link keeps the current account and attaches this provider. The
                // linked user's profile then fills the fields.
                setFullName(task.result?.user?.displayName)
                setEmail(task.result?.user?.email)
                setPhone(task.result?.user?.phoneNumber)
                loadUser()
            } else {
                // Any link failure retries as a plain sign-in with the same credential.
                signInWithCredential(credential)
            }
        } ?: signInWithCredential(credential)
    }

    private fun handleGoogleTask(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult rethrows an ApiException when Google sign-in failed. That exception, and
            // any other, including a null account caught by !!, becomes an error state.
            firebaseAuthWithGoogle(completedTask.getResult(ApiException::class.java)!!)
        } catch (e: Exception) {
            data.value =
                LoginState.showError(
                    Throwable(e.localizedMessage)
                )
        }
    }

    private fun loadUser() {
        // Any failure to load the user falls back to the details screen with the collected name,
        // email and phone, not to an error state.
        getUserUseCase.getUser()
            .subscribeOn(schedulersFacade.io())
            .observeOn(schedulersFacade.mainThread())
            .doOnSubscribe { data.value = LoginState.loading() }
            .subscribe(
                { user: User ->
                    handleUser(user)
                },
                {
                    // If loading the user fails, emit the sign in result
                    emitSignInResult()
                }
            ).addTo(disposables)
    }

    private fun handleUser(user: User) {
        // A user without a full name goes to the details screen. Otherwise photographer accounts
        // are routed by confirmation, and everyone else goes to user main.
        if (user.fullName != "") {
            if (user.isPhotographer) emitPhotographerState(user.isConfirmed)
            else data.value = LoginState.navigateToUserMain()
        }
        else emitSignInResult()
    }

    private fun emitPhotographerState(isConfirmed: Boolean) {
        if (isConfirmed) data.value = LoginState.navigateToPhotographerMain()
        else data.value = LoginState.navigateToPhotographerWaitingList()
    }

    /**
     * The choice of details screen uses the isPhotographer flag from the launching intent, not the
     * loaded user's own flag.
     */
    private fun emitSignInResult() {
        // fullName, email and phone come from the last successful sign-in or link.
        if (isPhotographer) data.value = LoginState.navigateToPhotographerEnterDetails(fullName, email, phone)
        else data.value = LoginState.navigateToEnterUserDetails(fullName, email, phone)
    }


    /**
     * Only the user load is held in disposables; the Firebase and Facebook listeners are not
     * cancelled here.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        disposables.dispose()
    }
}
