/*
 * Shows the photographer waiting-list screen and leaves it when AdminViewModel emits a navigation
 * event. onCreate injects dependencies, sets the layout, binds the switch-to-user click, then
 * observes the view model's data and calls start. Each NavigationEvent opens the photographer or
 * user main screen and finishes this activity, or shows a snackbar for an error. The click itself
 * opens no screen; it only calls the view model.
 */
package com.galrolin.features.photographer_waiting_list.views

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.admin.state.NavigationEvent
import app.admin.state.target.NavigationTarget
import app.admin.viewmodel.AdminViewModel
import app.admin.viewmodel.factory.AdminViewModelFactory
import com.jakewharton.rxbinding2.view.RxView
import com.galrolin.R
import com.galrolin.common.extensions.showSnackbarOnError
import com.galrolin.features.photographer_main.views.startPhotographerMainActivity
import com.galrolin.features.user_main.views.startUserMainActivity
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_photographer_waiting_list.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * An activity to handle photographer waiting list state.
 */
class PhotographerWaitingListActivity : AppCompatActivity() {

  @Inject lateinit var factory: AdminViewModelFactory
  private lateinit var viewModel: AdminViewModel

  /**
   * finish removes this screen, so back from the new screen does not return here.
   */
  private fun navigateToPhotographerMain() {
    startActivity(startPhotographerMainActivity())
    finish()
  }

  private fun navigateToUserMain() {
    startActivity(startUserMainActivity())
    finish()
  }

  private fun bindSwitchClicks() {
    // throttleFirst keeps only the first click in each 300 ms window: taps at 0 ms and 150 ms make
    // one call, and a tap at 320 ms makes a second.
    RxView.clicks(switchToRegularUserTextView)
        .throttleFirst(300, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          viewModel.navigateToUserMain()
        }
  }

  private fun setupViewModel() {
    viewModel = ViewModelProviders.of(this, factory)
        .get(AdminViewModel::class.java)
    viewModel.data.observe(this, Observer {
      handleState(it)
    })
  }

  /**
   * Back sends the user to the home screen instead of closing this activity, so the waiting list
   * stays in place.
   */
  override fun onBackPressed() {
    val homeIntent = Intent(Intent.ACTION_MAIN)
    homeIntent.addCategory(Intent.CATEGORY_HOME)
    startActivity(homeIntent)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so factory is set before setupViewModel uses it.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_photographer_waiting_list)
    bindSwitchClicks()
    setupViewModel()
    // start is called only after the observer is registered in setupViewModel.
    viewModel.start()
  }

  private fun handleState(state: NavigationEvent) {
    when (state.target) {
      NavigationTarget.NAVIGATE_TO_PHOTOGRAPHER_MAIN_ACTIVITY -> navigateToPhotographerMain()
      NavigationTarget.ON_ERROR -> showError(state.error)
      NavigationTarget.NAVIGATE_TO_USER_MAIN_ACTIVITY -> navigateToUserMain()
    }
  }

  private fun showError(e: Throwable?) = showSnackbarOnError(e)
}
