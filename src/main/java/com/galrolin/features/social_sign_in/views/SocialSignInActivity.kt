/*
 * Runs the social sign-in screen. Overlay clicks start a Facebook or Google sign-in through
 * SocialSignInViewModel, and its LoginState emissions drive the UI. Each state step shows the
 * loader, shows an error, launches the Google sign-in intent for a result, or opens a user or
 * photographer screen. Activity results are passed back to the view model, with the Google result
 * told apart by its request code. setupViewModel must run before bindOverlayClicks, since the
 * click handlers call viewModel.
 */
package com.galrolin.features.social_sign_in.views

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.prefs.RegistrationPrefs
import app.login.state.LoginState
import app.login.state.step.LoginStep
import app.socialsignin.viewmodel.SocialSignInViewModel
import app.login.viewmodel.LoginViewModelFactory
import com.facebook.login.LoginManager
import com.jakewharton.rxbinding2.view.RxView
import com.galrolin.BuildConfig
import com.galrolin.R
import com.galrolin.common.extensions.showSnackbarOnError
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.features.photographer_main.views.startPhotographerMainActivity
import com.galrolin.features.photographer_personal_data_input.views.startPhotographerPersonalDataInputActivity
import com.galrolin.features.photographer_waiting_list.views.startPhotographerWaitingListActivity
import com.galrolin.features.user_main.views.startUserMainActivity
import com.galrolin.features.user_personal_data_input.views.startUserPersonalDataInputActivity
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_social_sign_in.*
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SocialSignInActivity : AppCompatActivity() {

  @Inject lateinit var factory: LoginViewModelFactory
  @Inject lateinit var schedulersFacade: AppSchedulers
  @Inject lateinit var registrationPrefs: RegistrationPrefs
  lateinit var viewModel: SocialSignInViewModel

  private fun navigateToUserPersonalDataInput(
    fullName: String,
    email: String,
    phone: String
  ) {
    startActivity(startUserPersonalDataInputActivity(fullName, email, phone))
  }

  /**
   * A null intent starts nothing.
   */
  private fun startGoogleSignIn(intent: Intent?) {
    // 120 is the Google sign-in request code
    intent?.let { startActivityForResult(it, 120) }
  }

  /**
   * The loader is hidden again only by showError; the navigation steps leave it visible.
   */
  private fun showLoader() {
    loaderView.visibility = View.VISIBLE
  }

  /**
   * None of the navigation helpers call finish, so this screen stays below the new one.
   */
  private fun navigateToPhotographerMain() {
    startActivity(startPhotographerMainActivity())
  }

  private fun navigateToPhotographerWaitingList() {
    startActivity(startPhotographerWaitingListActivity())
  }

  private fun navigateToUserMain() {
    startActivity(startUserMainActivity())
  }

  private fun bindOverlayClicks() {
    RxView.clicks(facebookOverlay)
        .throttleFirst(300, TimeUnit.MILLISECONDS)
        .observeOn(schedulersFacade.mainThread())
        .subscribe {
          // In the dev flavor, both overlays skip sign-in and open the user main screen directly.
          if (BuildConfig.FLAVOR == "dev") {
            navigateToUserMain()
          } else {
            viewModel.signInWithFacebook()
            // The view model is told first, then the Facebook login is launched asking for
            // public_profile and email read permissions.
            LoginManager.getInstance()
                .logInWithReadPermissions(this,
                    Arrays.asList("public_profile", "email"))
          }
        }

    RxView.clicks(googleOverlay)
        .throttleFirst(300, TimeUnit.MILLISECONDS)
        .observeOn(schedulersFacade.mainThread())
        .subscribe {
          if (BuildConfig.FLAVOR == "dev") {
            navigateToUserMain()
          } else {
            // The Google sign-in intent is not launched here; it comes back as a
            // START_GOOGLE_SIGN_IN_ACTIVITY state and is started by startGoogleSignIn.
            viewModel.signInWithGoogle()
          }
        }
  }

  private fun setupViewModel() {
    viewModel = ViewModelProviders.of(this, factory)
        .get(SocialSignInViewModel::class.java)
    viewModel.data.observe(this, Observer {
      handleState(it)
    })
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // Results without data (a cancelled sign-in) are passed on too, so the cancel is reported.
    // Every request code other than 120, including the one the Facebook login uses, goes to the
    // generic handler.
    if (requestCode != 120) {
      viewModel.onActivityResult(requestCode, resultCode, data)
    } else {
      // data may be null here and is passed on unchanged.
      viewModel.handleGoogleSignInResult(data)
    }
  }

  /**
   * Back sends the user to the home screen without finishing this activity.
   */
  override fun onBackPressed() {
    val homeIntent = Intent(Intent.ACTION_MAIN)
    homeIntent.addCategory(Intent.CATEGORY_HOME)
    startActivity(homeIntent)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so factory and schedulersFacade exist before
    // setupViewModel and bindOverlayClicks use them.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_social_sign_in)
    setupViewModel()
    bindOverlayClicks()
  }

  private fun handleState(state: LoginState) {
    when (state.step) {
      LoginStep.START_GOOGLE_SIGN_IN_ACTIVITY -> startGoogleSignIn(state.intent)
      LoginStep.LOADING -> showLoader()
      LoginStep.ERROR -> showError(state.error)
      // Null name, email or phone become empty strings, the same values the intent builders use by
      // default.
      LoginStep.NAVIGATE_TO_ENTER_USER_DETAILS_ACTIVITY -> navigateToUserPersonalDataInput(
          state.fullName ?: "",
          state.email ?: "", state.phone ?: ""
      )
      LoginStep.NAVIGATE_TO_USER_MAIN_ACTIVITY -> navigateToUserMain()
      LoginStep.NAVIGATE_TO_PHOTOGRAPHER_MAIN_ACTIVITY -> navigateToPhotographerMain()
      LoginStep.NAVIGATE_TO_PHOTOGRAPHER_WAITING_LIST_ACTIVITY -> navigateToPhotographerWaitingList()
      LoginStep.NAVIGATE_TO_PHOTOGRAPHER_ENTER_DETAILS_ACTIVITY ->
        navigateToPhotographerPersonalDataInput(
            state.fullName ?: "", state.email ?: "",
            state.phone ?: ""
        )
    }
  }

  /**
   * Hides the loader set by the LOADING step before the error snackbar appears.
   */
  private fun showError(error: Throwable?) {
    loaderView.visibility = View.GONE
    showSnackbarOnError(error)
  }

  private fun navigateToPhotographerPersonalDataInput(
    fullName: String,
    email: String,
    phone: String
  ) {
    startActivity(startPhotographerPersonalDataInputActivity(fullName, email, phone))
  }
}
