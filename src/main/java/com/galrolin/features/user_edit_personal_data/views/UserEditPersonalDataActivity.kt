/*
 * Lets the user edit their name, email, phone and profile photo, and keeps the form in step with a
 * ProfileViewModel. onCreate injects dependencies, prefills the fields from intent extras and
 * attaches to the view model, whose LiveData state drives the loader, the field contents and the
 * snackbars. It then asks the view model to load the user. Each field feeds an Rx pipeline that
 * waits for typing to pause, passes valid values to the view model and shows an inline error
 * otherwise. The three validity streams together enable the update button, and a cropped photo
 * returns through onActivityResult as a bitmap.
 */
package com.galrolin.features.user_edit_personal_data.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.galrolin.R
import com.galrolin.common.custom.views.NoChangingBackgroundTextInputLayout
import com.galrolin.common.extensions.showSnackbarOnError
import com.galrolin.common.rx.AppSchedulers
import app.profile.state.ProfileState
import app.profile.state.status.ProfileStatus
import app.profile.viewmodel.ProfileViewModel
import app.profile.viewmodel.factory.UserProfileViewModelFactory
import com.squareup.picasso.Picasso
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import dagger.android.AndroidInjection

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.rxkotlin.Observables

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class UserEditPersonalDataActivity : AppCompatActivity() {

    @Inject
    lateinit var factory: UserProfileViewModelFactory

    @Inject
    lateinit var schedulersFacade: AppSchedulers

    private lateinit var viewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so factory and schedulersFacade are set before
        // anything below reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_edit_personal_data)
        // The order matters: the fields are filled before the listeners subscribe, and viewModel
        // is assigned before any pipeline can call it or loadUser can post state.
        fillInputsFromIntent()
        initViewModel()
        setupListeners()
        viewModel.loadUser()
    }

    /**
     * textChanges emits the field's current text on subscribe, and skipWhile drops it while it is
     * blank. So an empty field shows no error until the user has typed something. Once a non-blank
     * value has passed, later blank text is no longer skipped and shows the error.
     * throttleWithTimeout emits only after 600 ms without a change, so typing "Ann" quickly gives
     * one emission of "Ann".
     */
    private fun validateFullName(): io.reactivex.Observable<Boolean> {
        return RxTextView.textChanges(findViewById<EditText>(R.id.fullNameEditText))
                .skipWhile { it.isBlank() }
                .subscribeOn(schedulersFacade.computation())
                .throttleWithTimeout(600, TimeUnit.MILLISECONDS)
                .map { it.toString() }
                .observeOn(schedulersFacade.mainThread())
                .doOnNext {
                    if (it.isNotBlank()) {
                        viewModel.onFullNameChanged(it)
                        findViewById<NoChangingBackgroundTextInputLayout>(R.id.fullNameTextInputLayout).error = null
                    } else {
                        findViewById<NoChangingBackgroundTextInputLayout>(R.id.fullNameTextInputLayout).error = getString(R.string.user_personal_info_input_activity_full_name_error)
                    }
                }
                .observeOn(schedulersFacade.mainThread())
                .map { it.isNotBlank() }
    }

    /**
     * Follows the same pattern as the name check, but validity means a full match of
     * Patterns.EMAIL_ADDRESS. Only a matching address reaches onEmailChanged. The final map runs
     * on the computation scheduler.
     */
    private fun validateEmail(): io.reactivex.Observable<Boolean> {
        return RxTextView.textChanges(findViewById<EditText>(R.id.emailEditText))
                .skipWhile { it.isBlank() }
                .subscribeOn(schedulersFacade.computation())
                .throttleWithTimeout(600, TimeUnit.MILLISECONDS)
                .map { it.toString() }
                .observeOn(schedulersFacade.mainThread())
                .doOnNext {
                    if (Patterns.EMAIL_ADDRESS.matcher(it).matches()) {
                        viewModel.onEmailChanged(it)
                        findViewById<NoChangingBackgroundTextInputLayout>(R.id.emailTextInputLayout).error = null
                    } else {
                        findViewById<NoChangingBackgroundTextInputLayout>(R.id.emailTextInputLayout).error = getString(R.string.user_personal_info_input_activity_email_error)
                    }
                }
                .observeOn(schedulersFacade.computation())
                .map { Patterns.EMAIL_ADDRESS.matcher(it).matches() }
    }

    /**
     * Uses the same pattern with Patterns.PHONE, so only a matching number reaches onPhoneChanged.
     */
    private fun validatePhone(): io.reactivex.Observable<Boolean> {
        return RxTextView.textChanges(findViewById<EditText>(R.id.phoneEditText))
                .skipWhile { it.isBlank() }
                .subscribeOn(schedulersFacade.computation())
                .throttleWithTimeout(600, TimeUnit.MILLISECONDS)
                .map { it.toString() }
                .observeOn(schedulersFacade.mainThread())
                .doOnNext {
                    if (Patterns.PHONE.matcher(it).matches()) {
                        viewModel.onPhoneChanged(it)
                        findViewById<NoChangingBackgroundTextInputLayout>(R.id.phoneTextInputLayout).error = null
                    } else {
                        findViewById<NoChangingBackgroundTextInputLayout>(R.id.phoneTextInputLayout).error = getString(R.string.user_personal_info_input_activity_phone_error)
                    }
                }
                .observeOn(schedulersFacade.computation())
                .map { Patterns.PHONE.matcher(it).matches() }
    }

    private fun setupListeners() {
        // Hide the keyboard once the parent layout takes the focus
        findViewById<ConstraintLayout>(R.id.parentLayout).setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) hideKeyboard(view)
        }
        // Each call builds a separate pipeline. It only starts watching its field when
        // combineLatest below subscribes.
        val fullNameValidObservable = validateFullName()
        val emailValidObservable = validateEmail()
        val phoneValidObservable = validatePhone()
        // The update button is enabled only while all three inputs are valid
        Observables.combineLatest(fullNameValidObservable, emailValidObservable, phoneValidObservable) { fullNameValid, emailValid, phoneValid -> (fullNameValid && emailValid && phoneValid) }
                .observeOn(schedulersFacade.mainThread())
                .subscribe {
                    if (!it!!) {
                        findViewById<Button>(R.id.updateButton).isEnabled = false
                        findViewById<Button>(R.id.updateButton).background = ContextCompat.getDrawable(this, R.drawable.black_with_alpha_solid_rounded_background)
                    } else {
                        findViewById<Button>(R.id.updateButton).isEnabled = true
                        findViewById<Button>(R.id.updateButton).background = ContextCompat.getDrawable(this, R.drawable.black_rounded_solid_background)
                    }
                }
        // throttleFirst keeps the first tap and ignores further taps for 300 ms. The filter
        // re-reads isEnabled at tap time, so a tap that gets through while the form is invalid
        // does not save.
        RxView.clicks(findViewById<Button>(R.id.updateButton))
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .filter { findViewById<Button>(R.id.updateButton).isEnabled }
                .observeOn(schedulersFacade.mainThread())
                .subscribe { viewModel.saveProfile() }
        RxView.clicks(findViewById<ImageView>(R.id.userPhotoPlaceholderImageView))
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(schedulersFacade.mainThread())
                .subscribe {
                    // The cropper is set to a 1:1 oval with no guidelines. Its output is scaled to
                    // fit inside 500 by 500 pixels, and the result arrives in onActivityResult.
                    CropImage
                            .activity()
                            .setAspectRatio(1, 1)
                            .setCropShape(CropImageView.CropShape.OVAL)
                            .setGuidelines(CropImageView.Guidelines.OFF)
                            .setMultiTouchEnabled(false)
                            .setRequestedSize(500, 500, CropImageView.RequestSizeOptions.RESIZE_INSIDE)
                            .start(this)

                }
    }

    /**
     * A missing extra makes getStringExtra return null, and setText(null) leaves the field empty.
     * That empty text is then skipped by the validation pipelines.
     */
    private fun fillInputsFromIntent() {
        findViewById<EditText>(R.id.emailEditText).setText(intent.getStringExtra("user_input_personal_data_activity_email_key"))
        findViewById<EditText>(R.id.phoneEditText).setText(intent.getStringExtra("user_input_personal_data_activity_phone_key"))
        findViewById<EditText>(R.id.fullNameEditText).setText(intent.getStringExtra("user_input_personal_data_activity_name_key"))
    }

    private fun initViewModel() {
        // The provider keeps the view model across configuration changes. When the activity is
        // recreated, observe delivers the last state again and handleState redraws from it.
        viewModel = ViewModelProviders.of(this, factory)
                .get(ProfileViewModel::class.java)
        viewModel.data.observe(this, Observer { state -> handleState(state) })
    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Every status except LOADING hides the loader, so a LOADING state stays visible until one of
     * the other three arrives.
     */
    private fun handleState(state: ProfileState) {
        when (state.status) {
            ProfileStatus.LOADING -> showLoader()
            ProfileStatus.ERROR -> showError(state.error)
            ProfileStatus.ON_USER_FETCHED -> showUserData(state.name, state.email, state.phone, state.avatarUrl)
            ProfileStatus.ON_USER_UPDATED -> showUpdateSuccess()
        }
    }

    private fun showLoader() {
        findViewById<View>(R.id.loaderView)!!
                .visibility = View.VISIBLE
    }

    /**
     * This overwrites whatever the user has typed. Each setText also emits through textChanges, so
     * the fetched values run through validation again and reach the view model if valid. A null
     * avatar leaves the image view's visibility unchanged.
     */
    private fun showUserData(name: String?, email: String?, phone: String?, avatar: String?) {
        findViewById<View>(R.id.loaderView)!!
                .visibility = View.GONE
        findViewById<EditText>(R.id.fullNameEditText)!!.setText(name)
        findViewById<EditText>(R.id.emailEditText)!!.setText(email)
        findViewById<EditText>(R.id.phoneEditText)!!.setText(phone)
        if (avatar != null) {
            findViewById<CircleImageView>(R.id.userProfileImageView)!!
                    .visibility = View.VISIBLE
            Picasso.get()
                    .load(avatar)
                    .into(findViewById<CircleImageView>(R.id.userProfileImageView)!!)
        }
    }

    /**
     * The loader is hidden first so the error snackbar is not shown over a spinner.
     * showSnackbarOnError receives the nullable error as it is.
     */
    private fun showError(error: Throwable?) {
        findViewById<View>(R.id.loaderView)!!
                .visibility = View.GONE
        showSnackbarOnError(error)
    }

    private fun showUpdateSuccess() {
        findViewById<View>(R.id.loaderView)!!
                .visibility = View.GONE

        // The snackbar is anchored to the window's content root, so it does not depend on any view
        // in this layout.
        Snackbar.make(
                findViewById(android.R.id.content),
                R.string.user_personal_info_input_activity_update_user_success_message,
                Snackbar.LENGTH_LONG).show()
    }

    /**
     * Only the cropper's request code is handled. A cancelled crop, with a result code that is
     * neither OK nor the cropper's error code, changes nothing. super is called for every result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                findViewById<CircleImageView>(R.id.userProfileImageView).visibility = View.VISIBLE
                // The URI must be set before the drawable is read on the next line. The bitmap
                // passed on is taken from the image view's current drawable, not decoded from the
                // file again.
                findViewById<CircleImageView>(R.id.userProfileImageView).setImageURI(resultUri)
                viewModel.onPhotoTaken(findViewById<CircleImageView>(R.id.userProfileImageView).drawable.toBitmap())
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                showError(result.error)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
