/*
 * Builds SocialSignInViewModel instances for ViewModelProvider and passes in the dependencies the
 * factory was built with. The same state LiveData and CompositeDisposable go to every view model
 * it creates, so the factory's creator shares them with that view model.
 */
package app.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.prefs.RegistrationPrefs
import app.login.state.LoginState
import app.socialsignin.viewmodel.SocialSignInViewModel
import app.services.factories.GetUserUseCase
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.galrolin.common.rx.AppSchedulers
import io.reactivex.disposables.CompositeDisposable

class LoginViewModelFactory(
    private val isPhotographer: Boolean,
    private val getUserUseCase: GetUserUseCase,
    private val state: MutableLiveData<LoginState>,
    private val googleSignInClient: GoogleSignInClient,
    private val callbackManager: CallbackManager,
    private val sharedPreferencesHelper: RegistrationPrefs,
    private val schedulersFacade: AppSchedulers,
    private val disposables: CompositeDisposable,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts SocialSignInViewModel or any supertype of it, such as ViewModel
        // itself, and the result is cast unchecked to T; any other class makes create throw
        // IllegalArgumentException.
        return if (modelClass.isAssignableFrom(SocialSignInViewModel::class.java)) {
            SocialSignInViewModel(
                isPhotographer, getUserUseCase, state, googleSignInClient, callbackManager,
                sharedPreferencesHelper, schedulersFacade, disposables
            ) as T
        } else {
            throw IllegalArgumentException("View model not assignable")
        }
    }
}
