/*
 * Splash screen that injects its dependencies, obtains a LaunchViewModel through the injected
 * factory, starts it and then reacts to each SplashEffect posted on the view model's LiveData.
 * Each effect type leads to one action: opening one of several feature screens, opening the store
 * listing, showing the injected UpdateAppDialog or showing an error snackbar. The order in
 * onCreate matters: injection fills the lateinit fields before they are read, and the observer is
 * attached before start. onResume calls reemitState every time the activity returns to the
 * foreground, so handlers can see the same effect more than once.
 */
package com.galrolin.features.splash.views

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.splash.effect.SplashEffect
import app.splash.effect.type.SplashEffectType
import app.launch.LaunchViewModel
import app.splash.viewmodel.SplashViewModelFactory
import com.google.android.material.snackbar.Snackbar
import com.galrolin.R
import com.galrolin.features.photographer_main.views.startPhotographerMainActivity
import com.galrolin.features.photographer_personal_data_input.views.startPhotographerPersonalDataInputActivity
import com.galrolin.features.photographer_waiting_list.views.startPhotographerWaitingListActivity
import com.galrolin.features.user_main.views.startUserMainActivity
import com.galrolin.features.user_personal_data_input.views.startUserPersonalDataInputActivity
import com.galrolin.features.welcome.views.startWelcomeActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class SplashActivity : AppCompatActivity() {

	@Inject
	lateinit var factory: SplashViewModelFactory

	@Inject
	lateinit var updateAppDialog: UpdateAppDialog

	private lateinit var viewModel: LaunchViewModel

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate so that factory and updateAppDialog are set before
		// anything reads them; reading a lateinit field earlier throws
		// UninitializedPropertyAccessException.
		AndroidInjection.inject(this)
		super.onCreate(savedInstanceState)
		// Must run before viewModel.start(), because viewModel is lateinit and is only assigned
		// inside initViewModel.
		initViewModel()
		viewModel.start()
	}

	override fun onResume() {
		super.onResume()
		viewModel.reemitState()
	}

	private fun initViewModel() {
		// The provider scopes the view model to this activity, so the same LaunchViewModel
		// instance is returned after a configuration change instead of a new one being built by
		// the factory.
		viewModel = ViewModelProviders.of(this, factory).get(LaunchViewModel::class.java)
		viewModel.getStateLiveData().observe(this, Observer { handleEvent(it) })
	}

	private fun handleEvent(effect: SplashEffect) {
		when (effect.type) {
			SplashEffectType.ON_ERROR -> showError(effect.error)
			SplashEffectType.ON_NAVIGATE_TO_USER_MAIN_SCREEN -> navigateToUserMain()
			SplashEffectType.ON_NAVIGATE_TO_PHOTOGRAPHER_MAIN_SCREEN -> navigateToPhotographerMain()
			SplashEffectType.ON_NAVIGATE_TO_PHOTOGRAPHER_WAITING_LIST_SCREEN -> navigateToPhotographerWaitingList()
			SplashEffectType.ON_NAVIGATE_TO_INPUT_PERSONAL_DATA -> navigateToUserPersonalDataInput()
			SplashEffectType.ON_NAVIGATE_TO_PHOTOGRAPHER_INPUT_PERSONAL_SCREEN -> navigateToPhotographerPersonalDataInput()
			SplashEffectType.ON_NAVIGATE_TO_WELCOME_SCREEN -> navigateToWelcome()
			SplashEffectType.OPEN_GOOGLE_PLAY -> openGooglePlay()
			SplashEffectType.ON_SHOW_UPDATE_APP_DIALOG -> showUpdateAppDialog()
		}
	}

	private fun showUpdateAppDialog() {
		// Guards against a second show call when the same effect is delivered again, for example
		// after the re-emit in onResume.
		if (!updateAppDialog.isShowing) {
			updateAppDialog.show()
		}
	}

	private fun openGooglePlay() {
		val appPackageName = this.packageName

		try {
			startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
		} catch (anfe: ActivityNotFoundException) {
			startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
		}
	}

	private fun navigateToWelcome() {
		startActivity(startWelcomeActivity())
	}

	private fun navigateToUserMain() {
		startActivity(startUserMainActivity())
	}

	private fun navigateToUserPersonalDataInput() {
		startActivity(startUserPersonalDataInputActivity())
	}

	private fun navigateToPhotographerMain() {
		startActivity(startPhotographerMainActivity())
	}

	private fun navigateToPhotographerWaitingList() {
		startActivity(startPhotographerWaitingListActivity())
	}

	private fun navigateToPhotographerPersonalDataInput() {
		startActivity(startPhotographerPersonalDataInputActivity())
	}

	/**
	 * A null error shows nothing; otherwise an indefinite snackbar stays until it is dismissed or
	 * replaced.
	 */
	private fun showError(error: Throwable?) {
		error?.let {
			val snackbar = Snackbar.make(findViewById(android.R.id.content),
					if (it.message == "Failed to get document because the client is offline.") {
						getString(R.string.no_internet_error)
					} else {
						getString(R.string.generic_error_text)
					},
					Snackbar.LENGTH_INDEFINITE)
			snackbar.show()
		}
	}
}
