/*
 * Collects a user's full name, email, phone, optional invitation email, terms acceptance and a
 * cropped profile photo, then submits the profile through InvitationViewModel. Each text field
 * feeds a debounced Rx stream that sets or clears its layout error and passes trimmed valid values
 * to the view model. combineLatest merges those streams with the checkbox and an upload-done
 * signal to enable the finish button. The view model's UploadState LiveData drives the loader,
 * error snackbars and navigation, and its upload-success state feeds imageUploadSubject. onCreate
 * must run injection, then views, then the view model, then listeners, because the pipelines call
 * viewModel.
 */
package com.galrolin.features.user_personal_data_input.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.galrolin.R
import app.invitation.state.UploadState
import app.invitation.state.status.UploadStatus
import viewmodel.InvitationViewModel
import app.invitation.accept.AcceptInvitationViewModelFactory
import com.galrolin.common.extensions.showSnackbarOnError
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.features.user_main.views.startUserMainActivity
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import dagger.android.AndroidInjection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import kotlinx.android.synthetic.main.activity_user_personal_data_input.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UserPersonalDataInputActivity : AppCompatActivity() {
    @Inject
    lateinit var factory: AcceptInvitationViewModelFactory

    @Inject
    lateinit var schedulersFacade: AppSchedulers
    /**
     * A BehaviorSubject replays its latest value to late subscribers. onImageUploaded pushes true
     * here, so an upload that finished before combineLatest subscribes still counts.
     */
    private val imageUploadSubject = BehaviorSubject.create<Boolean>()

    /**
     * Assigned in initViewModel. The validation pipelines touch it only inside doOnNext, after
     * setupListeners subscribes, which runs after initViewModel.
     */
    private lateinit var viewModel: InvitationViewModel


    /**
     * Emits a validity flag per settled email value. Leading blank emissions are dropped, so an
     * empty field shows no error until the user types.
     */
    private fun validateEmail(): Observable<Boolean> {
        return RxTextView.textChanges(emailEditText)
                .skipWhile { it.isBlank() }
                .subscribeOn(schedulersFacade.computation())
                .throttleWithTimeout(600L, TimeUnit.MILLISECONDS)
                .map {
                    it.toString()
                }
                .observeOn(schedulersFacade.mainThread())
                .doOnNext {
                    // Runs on the main thread because it writes the layout error. Only a matching
                    // address reaches the view model, so an invalid edit leaves the last valid
                    // email stored there.
                    if (Patterns.EMAIL_ADDRESS.matcher(it).matches()) {
                        viewModel.setEmail(it.trim())
                        emailTextInputLayout.error = null
                    } else {
                        emailTextInputLayout.error = getString(R.string.user_personal_info_input_activity_email_error)
                    }
                }.observeOn(schedulersFacade.computation())
                .map {
                    // The match is computed again so that the stream carries a Boolean for
                    // combineLatest.
                    Patterns.EMAIL_ADDRESS.matcher(it).matches()
                }

    }

    private fun validateFullName(): Observable<Boolean> {
        return RxTextView.textChanges(fullNameEditText)
                .skipWhile { it.isBlank() }
                .subscribeOn(schedulersFacade.computation())
                .throttleWithTimeout(600L, TimeUnit.MILLISECONDS)
                .map {
                    it.toString()
                }
                .observeOn(schedulersFacade.mainThread())
                .doOnNext {
                    // Because of skipWhile, this branch is reached only when a field that once
                    // held text is cleared back to blank.
                    if (it.isBlank()) {
                        fullNameTextInputLayout.error = getString(R.string.user_personal_info_input_activity_full_name_error)
                    } else {
                        viewModel.setFullName(it.trim())
                        fullNameTextInputLayout.error = null
                    }
                }.observeOn(schedulersFacade.mainThread())
                .map {
                    it.isNotBlank()
                }

    }

    // The invitation email is optional, so a blank value is also accepted
    private fun validateInvitationEmail(): Observable<Boolean> {
        // There is no skipWhile here, so the initial empty text passes, is accepted as blank, and
        // makes this stream report true at once.
        return RxTextView.textChanges(invitationEmailEditText)
                .subscribeOn(schedulersFacade.computation())
                .throttleWithTimeout(600L, TimeUnit.MILLISECONDS)
                .map {
                    it.toString()
                }
                .observeOn(schedulersFacade.mainThread())
                .doOnNext {
                    if (Patterns.EMAIL_ADDRESS.matcher(it).matches() || it.isBlank()) {
                        viewModel.setInvitationEmail(it.trim())
                        invitationEmailTextInputLayout.error = null
                    } else {
                        invitationEmailTextInputLayout.error = getString(R.string.user_personal_info_input_activity_email_error)
                    }
                }.observeOn(schedulersFacade.computation())
                .map {
                    Patterns.EMAIL_ADDRESS.matcher(it).matches() || it.isBlank()
                }

    }

    private fun validatePhone(): Observable<Boolean> {
        return RxTextView.textChanges(phoneEditText)
                .skipWhile { it.isBlank() }
                .subscribeOn(schedulersFacade.computation())
                .throttleWithTimeout(600L, TimeUnit.MILLISECONDS)
                .map {
                    it.toString()
                }
                .observeOn(schedulersFacade.mainThread())
                .doOnNext {
                    // Patterns.PHONE decides validity; the same matcher produces the Boolean
                    // below.
                    if (Patterns.PHONE.matcher(it).matches()) {
                        viewModel.setPhone(it.trim())
                        phoneTextInputLayout.error = null
                    } else {
                        phoneTextInputLayout.error = getString(R.string.user_personal_info_input_activity_phone_error)
                    }
                }.observeOn(schedulersFacade.computation())
                .map {
                    Patterns.PHONE.matcher(it).matches()
                }

    }

    private fun onImageUploaded() {
        // Hides the loader shown during the upload before signalling completion.
        loaderView.visibility = View.GONE
        imageUploadSubject.onNext(true)
    }

    private fun showLoader() {
        loaderView.visibility = View.VISIBLE
    }

    private fun navigateToUserMain() {
        loaderView.visibility = View.GONE
        startActivity(startUserMainActivity())
    }

    private fun setupListeners() {
        RxView.clicks(termsAndConditionsTextView)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/terms-and-conditions")))
                }

        // Hides the soft keyboard whenever the parent layout takes focus, for example when focus
        // leaves an edit text.
        parentLayout.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                hideKeyboard(v)
        }

        val validateFullName = validateFullName()
        val validateEmail = validateEmail()
        val validatePhone = validatePhone()
        val validateInvitationEmail = validateInvitationEmail()
        // Emits only when the checkbox changes and has no starting value, so combineLatest stays
        // silent until the box has been toggled at least once.
        val validateTerms = Observable.create<Boolean> { e ->
            termsAndConditionsCheckBox.setOnCheckedChangeListener { _, isChecked ->
                e.onNext(isChecked)
            }
        }
        // Only true values count as an upload, so the button never enables from a false value.
        val imageUpload = imageUploadSubject.filter { it }


        // The finish button is enabled only when every field is valid, the terms are accepted and the image is uploaded
        Observables.combineLatest(
                validateFullName,
                validateEmail,
                validatePhone,
                validateTerms,
                imageUpload,
                validateInvitationEmail) { nameIsValid,
                                           emailIsValid,
                                           phoneIsValid,
                                           termsAreValid,
                                           imageIsUploaded,
                                           invitationEmailIsValid ->

            nameIsValid && emailIsValid && phoneIsValid && termsAreValid && imageIsUploaded && invitationEmailIsValid

        }.observeOn(schedulersFacade.mainThread())
                .subscribe {
                    // The enabled state and the background change together, so the dimmed drawable
                    // always marks a disabled button.
                    if (!it) {
                        finishButton.isEnabled = false
                        finishButton.background = ContextCompat.getDrawable(this, R.drawable.black_with_alpha_solid_rounded_background)
                    } else {
                        finishButton.isEnabled = true
                        finishButton.background = ContextCompat.getDrawable(this, R.drawable.black_rounded_solid_background)
                    }
                }
        RxView.clicks(finishButton)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .filter {
                    // Repeats the check at click time, so a click that passes the throttle while
                    // the button is disabled does not submit.
                    finishButton.isEnabled
                }
                .observeOn(schedulersFacade.mainThread())
                .subscribe {
                    viewModel.submitProfile()
                }

        RxView.clicks(userPhotoPlaceholderImageView)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(schedulersFacade.mainThread())
                .subscribe {
                    // Opens the crop screen with a 1:1 oval start. setFixAspectRatio(false) lets
                    // the user change the ratio. RESIZE_INSIDE scales the result down to fit
                    // 500×500 while keeping its ratio, so a 1000×800 crop becomes 500×400.
                    CropImage.activity()
                            .setAspectRatio(1, 1)
                            .setCropShape(CropImageView.CropShape.OVAL)
                            .setGuidelines(CropImageView.Guidelines.OFF)
                            .setFixAspectRatio(false)
                            .setRequestedSize(500, 500, CropImageView.RequestSizeOptions.RESIZE_INSIDE)

                            .start(this)
                }
    }

    private fun initViews() {
        termsAndConditionsTextView.paintFlags = termsAndConditionsTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        finishButton.isEnabled = false

        // Prefills the fields from intent extras. A missing extra sets empty text, which the
        // skipWhile steps ignore until the user types.
        emailEditText.setText(intent.getStringExtra("user_input_personal_data_activity_email_key"))
        phoneEditText.setText(intent.getStringExtra("user_input_personal_data_activity_phone_key"))
        fullNameEditText.setText(intent.getStringExtra("user_input_personal_data_activity_name_key"))
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders
                .of(this, factory)
                .get(InvitationViewModel::class.java)

        viewModel.data.observe(this, Observer {
            handleState(it)
        })
    }

    private fun uploadProfileImage() {
        // Converts the drawable just set from the crop result into a bitmap. It is called only
        // after setImageURI in onActivityResult.
        viewModel.uploadImage(userProfileImageView.drawable.toBitmap())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only crop results are handled here. A cancelled crop matches neither branch, so the old
        // image stays and nothing is uploaded.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                userProfileImageView.visibility = View.VISIBLE
                userProfileImageView.setImageURI(resultUri)
                uploadProfileImage()
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                showError(result.error)
            }
        }
        // Passes every result on to the superclass, whether or not it was a crop result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that factory and schedulersFacade are set before
        // anything else uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_personal_data_input)

        // initViewModel must come before setupListeners, because the prefilled text may emit and
        // reach viewModel.
        initViews()
        initViewModel()
        setupListeners()

    }

    // Going back leads to the home screen instead of the previous activity
    override fun onBackPressed() {
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
        }
        startActivity(intent)
    }

    override fun onPause() {
        super.onPause()
        // Pauses the upload each time the activity leaves the foreground; onResume resumes it.
        viewModel.pauseUpload()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resumeUpload()
    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A flags value of 0 hides the keyboard with no extra conditions.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Maps each UploadState status to a UI reaction. Any other status falls through to Unit and
     * changes nothing.
     */
    private fun handleState(state: UploadState) =
            when (state.status) {
                UploadStatus.LOADING -> showLoader()
                UploadStatus.ON_NAVIGATE_TO_USER_MAIN_ACTIVITY -> navigateToUserMain()
                UploadStatus.ERROR -> showError(state.error)
                UploadStatus.ON_IMAGE_UPLOADED_SUCCESSFULLY -> onImageUploaded()
                else -> Unit
            }

    private fun showError(e: Throwable?) {
        // Hides the loader first, so an upload or submit error does not leave the spinner covering
        // the snackbar.
        loaderView.visibility = View.GONE
        showSnackbarOnError(e)
    }
}
