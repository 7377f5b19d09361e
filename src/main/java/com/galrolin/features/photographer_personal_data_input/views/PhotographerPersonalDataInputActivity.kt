/*
 * Collects a photographer's name, email, phone, terms acceptance and a cropped profile photo, then
 * signs the photographer in. Each text field becomes a debounced validity stream. Each stream also
 * passes valid values to the PhotographerViewModel and sets or clears the field's error. These
 * streams combine with the terms checkbox and an upload-complete subject to set the finish
 * button's enabled state and background. The photo goes through the CropImage screen, returns in
 * onActivityResult and is uploaded by the view model, whose LiveData state then marks the upload
 * done, shows an error or navigates on.
 */
package com.galrolin.features.photographer_personal_data_input.views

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
import app.photographer.state.PhotographerViewState
import app.ixrivel.state2.PhotographerViewStateType
import app.photographer.viewmodel2.PhotographerViewModel
import app.photographer.viewmodel.factory2.PhotographerViewModelFactory
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.galrolin.R
import com.galrolin.common.extensions.showSnackbarOnError
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.features.photographer_waiting_list.views.startPhotographerWaitingListActivity
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import dagger.android.AndroidInjection
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import kotlinx.android.synthetic.main.activity_photographer_personal_data_input.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PhotographerPersonalDataInputActivity : AppCompatActivity() {

    /**
     * Both injected fields are set by AndroidInjection.inject in onCreate; being lateinit, reading
     * them before that throws.
     */
    @Inject lateinit var factory: PhotographerViewModelFactory
    @Inject lateinit var schedulersFacade: AppSchedulers

    private lateinit var viewModel: PhotographerViewModel
    /**
     * Receives true from onImageUploaded; a BehaviorSubject replays its latest value, so the
     * combined stream sees a finished upload even if it completed first.
     */
    private val imageUploadSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photographer_personal_data_input)
        // Order matters: initViews prefills the fields before setupListeners subscribes to their
        // text changes, and setupViewModel assigns viewModel, which the validity streams and click
        // handlers call.
        initViews()
        setupViewModel()
        setupListeners()
    }

    override fun onPause() {
        super.onPause()
        // The view model's upload is paused while the activity is not in the foreground and
        // resumed when it returns.
        viewModel.pauseUpload()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resumeUpload()
    }

    private fun setupListeners() {
        RxView.clicks(termsAndConditionsTextView)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/terms-and-conditions")))
                })
        // Hides the soft keyboard when focus moves onto the parent layout, away from the text
        // fields.
        parentLayout.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                hideKeyboard(view)
            }
        }

        val nameObs = observeFullNameValidity()
        val emailObs = observeEmailValidity()
        val phoneObs = observePhoneValidity()
        // Emits the checkbox state only on change, so this source stays silent until the user
        // first toggles the box.
        val termsObs = Observable.create<Boolean>{ subscriber: ObservableEmitter<Boolean> ->
            termsAndConditionsCheckBox.setOnCheckedChangeListener { _, isChecked ->
                subscriber.onNext(isChecked)
            }
        }
        // Only true passes, so this source emits nothing until an upload has succeeded.
        val profileImageUploadObs = imageUploadSubject.filter { it }
        // The finish button is enabled only when all fields are valid, terms are accepted and the photo is uploaded
        Observables.combineLatest(nameObs, emailObs, phoneObs, termsObs, profileImageUploadObs)
                { isNameValid, isEmailValid, isPhoneValid, areTermsAccepted, isProfileImageUploaded ->
                    if (isNameValid && isEmailValid && isPhoneValid) {
                        // combineLatest waits for every source to emit once, so the button stays
                        // disabled until each field was checked, the box touched and a photo
                        // uploaded. Example: name true, email true, phone false yields false
                        // whatever the terms and photo say.
                        if (areTermsAccepted) isProfileImageUploaded else false
                    } else {
                        false
                    }
                }
                .observeOn(schedulersFacade.mainThread())
                .subscribe { isEnabled ->
                    if (!isEnabled) {
                        // Disabled and enabled states swap between two background drawables as
                        // well as toggling isEnabled.
                        finishButton.isEnabled = false
                        finishButton.background =
                                ContextCompat.getDrawable(this, R.drawable.black_with_alpha_solid_rounded_background)
                    } else {
                        finishButton.isEnabled = true
                        finishButton.background =
                                ContextCompat.getDrawable(this, R.drawable.black_rounded_solid_background)
                    }
                }

        RxView.clicks(finishButton)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .filter {
                    // Clicks are dropped unless the button is enabled, and throttleFirst keeps
                    // only the first click in each 300 ms window, so a double tap calls signIn
                    // once.
                    finishButton.isEnabled
                }
                .observeOn(schedulersFacade.mainThread())
                .subscribe {
                    viewModel.signIn()
                }

        RxView.clicks(userPhotoPlaceholderImageView)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(schedulersFacade.mainThread())
                .subscribe {
                    // Opens the crop screen with a 1:1 oval frame that the user may resize freely
                    // because the ratio is not fixed; the output is scaled to fit within 500 by
                    // 500 pixels and comes back in onActivityResult.
                    CropImage
                            .activity()
                            .setAspectRatio(1, 1)
                            .setCropShape(CropImageView.CropShape.OVAL)
                            .setGuidelines(CropImageView.Guidelines.OFF)
                            .setFixAspectRatio(false)
                            .setRequestedSize(500, 500, CropImageView.RequestSizeOptions.RESIZE_INSIDE)
                            .start(this)
                }
    }

    private fun initViews() {
        termsAndConditionsTextView.paintFlags = termsAndConditionsTextView.paintFlags.or(Paint.UNDERLINE_TEXT_FLAG)
        finishButton.isEnabled = false
        // Prefills the fields from intent extras; a missing extra gives null, which leaves the
        // field empty.
        emailEditText.setText(intent.getStringExtra("photographer_input_personal_data_activity_email_key"))
        phoneEditText.setText(intent.getStringExtra("photographer_input_personal_data_activity_phone_key"))
        fullNameEditText.setText(intent.getStringExtra("photographer_input_personal_data_activity_name_key"))
    }

    private fun setupViewModel() {
        // The factory builds the view model with its dependencies, and ViewModelProviders hands
        // back the same instance for this activity across configuration changes.
        viewModel = ViewModelProviders.of(this, factory).get(PhotographerViewModel::class.java)
        viewModel.getData().observe(this, Observer {
            applyViewState(it)
        })
    }

    private fun observeEmailValidity(): Observable<Boolean> {
        return RxTextView.textChanges(emailEditText)
                .skipWhile { it.isBlank() }
                .subscribeOn(schedulersFacade.computation())
                .throttleWithTimeout(600, TimeUnit.MILLISECONDS)
                .map { it.toString() }
                .observeOn(schedulersFacade.mainThread())
                .doOnNext {
                    if (Patterns.EMAIL_ADDRESS.matcher(it).matches()) {
                        viewModel.setEmail(it)
                        emailTextInputLayout.error = null
                    } else {
                        emailTextInputLayout.error = getString(R.string.photographer_personal_info_input_activity_email_error)
                    }
                }
                .observeOn(schedulersFacade.computation())
                .map {
                    Patterns.EMAIL_ADDRESS.matcher(it).matches()
                }
    }

    private fun observeFullNameValidity(): Observable<Boolean> {
        // Any non-blank text is valid. After the first non-blank value, clearing the field shows
        // the error and emits false, while the view model keeps the last non-blank name it
        // received.
        return RxTextView.textChanges(fullNameEditText)
                .skipWhile { it.isBlank() }
                .subscribeOn(schedulersFacade.computation())
                .throttleWithTimeout(600, TimeUnit.MILLISECONDS)
                .map { it.toString() }
                .observeOn(schedulersFacade.mainThread())
                .doOnNext {
                    if (it.isBlank()) {
                        fullNameTextInputLayout.error = getString(R.string.photographer_personal_info_input_activity_full_name_error)
                    } else {
                        viewModel.setName(it)
                        fullNameTextInputLayout.error = null
                    }
                }
                .observeOn(schedulersFacade.mainThread())
                .map { it.isNotBlank() }
    }

    private fun observePhoneValidity(): Observable<Boolean> {
        // Same pipeline as the email check, using the platform phone pattern; a number that fails
        // the pattern is not sent to the view model, which keeps any earlier valid one.
        return RxTextView.textChanges(phoneEditText)
                .skipWhile { it.isBlank() }
                .subscribeOn(schedulersFacade.computation())
                .throttleWithTimeout(600, TimeUnit.MILLISECONDS)
                .map { it.toString() }
                .observeOn(schedulersFacade.mainThread())
                .doOnNext {
                        if (Patterns.PHONE.matcher(it).matches()) {
                            viewModel.setPhone(it)
                            phoneTextInputLayout.error = null
                        } else {
                            phoneTextInputLayout.error = getString(R.string.photographer_personal_info_input_activity_phone_error)
                        }
                }
                .observeOn(schedulersFacade.computation())
                .map { Patterns.PHONE.matcher(it).matches() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the crop screen's result is handled here; a cancelled crop matches neither branch
        // and changes nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)

            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                userProfileImageView.visibility = View.VISIBLE
                // The image view must be filled before uploadProfileImage, because that method
                // reads the bitmap back from this view's drawable.
                userProfileImageView.setImageURI(resultUri)
                uploadProfileImage()
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                showError(result.error)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun uploadProfileImage() {
        // toBitmap renders whatever drawable the view shows now, which here is the cropped image
        // just set.
        viewModel.uploadImage(userProfileImageView.drawable.toBitmap())
    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun applyViewState(viewState: PhotographerViewState) {
        // States not listed are ignored. LOADING shows the loader, and the upload, navigation and
        // error branches each hide it again.
        when (viewState.getState()) {
            PhotographerViewStateType.LOADING -> showLoader()
            PhotographerViewStateType.ON_NAVIGATE_TO_PHOTOGRAPHER_WAITING_LIST_ACTIVITY -> navigateToWaitingList()
            PhotographerViewStateType.ERROR -> showError(viewState.getError())
            PhotographerViewStateType.ON_IMAGE_UPLOADED_SUCCESSFULLY -> onImageUploaded()
            else -> Unit
        }
    }

    private fun onImageUploaded() {
        loaderView.visibility = View.GONE
        // This true is what lets profileImageUploadObs emit, so the finish button can become
        // enabled.
        imageUploadSubject.onNext(true)
    }

    private fun navigateToWaitingList() {
        loaderView.visibility = View.GONE
        startActivity(startPhotographerWaitingListActivity())
    }

    // Back leaves to the home screen instead of returning to the previous screen
    override fun onBackPressed() {
        // super is not called, so this activity is not finished and stays in its task behind the
        // home screen.
        Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
            startActivity(this)
        }
    }

    private fun showLoader() {
        loaderView.visibility = View.VISIBLE
    }

    private fun showError(e: Throwable?) {
        loaderView.visibility = View.GONE
        // The loader is hidden first so a failed upload, crop or sign-in does not leave it visible
        // behind the snackbar.
        showSnackbarOnError(e)
    }
}
