/*
 * Assembles a LoginViewModelFactory for the social sign-in activity. It configures a Google
 * sign-in client that requests an ID token and the email address. It reads from the launching
 * intent whether the user is signing up as a photographer, defaulting to false when the extra is
 * missing. It also creates new live data, a Facebook CallbackManager and a disposable pool for the
 * view model.
 */
package app.signin.factories

import androidx.lifecycle.MutableLiveData
import app.login.state.LoginState
import app.login.viewmodel.LoginViewModelFactory
import app.prefs.RegistrationPrefs
import app.services.factories.GetUserUseCase
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.galrolin.BuildConfig
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.features.social_sign_in.views.SocialSignInActivity
import io.reactivex.disposables.CompositeDisposable

class SocialSignInModule {

    fun provideLoginViewModelFactory(
        getUserUseCase: GetUserUseCase,
        activity: SocialSignInActivity,
        schedulersFacade: AppSchedulers,
        sharedPreferencesHelper: RegistrationPrefs
    ): LoginViewModelFactory {
        // Any flavor whose name contains "dev" uses the dev web client ID, and every other flavor
        // uses the other one; the ID token is issued for this client.
        val googleAuthClientId = when {
            BuildConfig.FLAVOR.contains("dev") -> "YOUR_DEV_WEB_CLIENT_ID.apps.googleusercontent.com"
            else -> "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"
        }

        // Configure Google Sign-In
        val gso = with(GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)) {
            // Without requestIdToken the signed-in account carries no ID token to build a backend
            // credential from. requestEmail adds the email address to the account.
            requestIdToken(googleAuthClientId)
            requestEmail()
            build()
        }

        // The client is bound to this activity, so the factory and its view model belong to one
        // activity instance.
        val googleSignInClient = GoogleSignIn.getClient(activity, gso)

        // Configure other values
        val isPhotographer = activity.intent.getBooleanExtra("social_sign_in_is_photographer_key", false)
        val data = MutableLiveData<LoginState>()
        val callbackManager = CallbackManager.Factory.create()
        val disposablesPool = CompositeDisposable()

        return LoginViewModelFactory(
            isPhotographer,
            getUserUseCase,
            data,
            googleSignInClient,
            callbackManager,
            sharedPreferencesHelper,
            schedulersFacade,
            disposablesPool
        )
    }

}
