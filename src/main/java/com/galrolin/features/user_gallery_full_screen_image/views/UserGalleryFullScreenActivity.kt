/*
 * Full-screen viewer for a single gallery photo, whose URL, status, name and id come from the
 * launching intent. The status decides which of the download and select buttons are visible and
 * whether the overlay covers the image. Picasso loads the bitmap into this activity as its Target,
 * and that bitmap's width and height set the image view's aspect ratio before Glide draws the same
 * URL. Downloading first checks storage permission, then calls viewModel.loadPhoto(), and the
 * bitmap is written to the media store once the view model reports ON_PHOTO_DOWNLOADED.
 */
package com.galrolin.features.user_gallery_full_screen_image.views

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.resources.ResourceIds
import app.photo.state.PhotoState
import app.photo.state.status.PhotoStatus
import app.photo.viewmodel.PhotoViewModel
import app.photo.viewmodel.factory.PhotoViewModelFactory
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.view.RxView
import com.galrolin.R
import com.galrolin.common.extensions.showSnackbarOnError
import com.galrolin.common.image.MediaStoreSaver
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.common.rx.EventBus
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import dagger.android.AndroidInjection
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UserGalleryFullScreenActivity : AppCompatActivity(), Target {

	@Inject
	lateinit var factory: PhotoViewModelFactory

	@Inject
	lateinit var rxBus: EventBus

	@Inject
	lateinit var schedulersFacade: AppSchedulers

	private lateinit var viewModel: PhotoViewModel
	/**
	 * The four fields below start empty and are overwritten by readIntentExtras before any other
	 * code in onCreate reads them.
	 */
	private var photoUrl: String = ""
	private var photoName: String = ""
	private var photoStatus: String = ""
	private var ixrivelId: String = ""

	override fun onCreate(savedInstanceState: Bundle?) {
		AndroidInjection.inject(this)
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_user_gallery_full_screen)
		// Must come first, because updateButtonsForStatus and setPhoto both read the fields filled
		// here.
		readIntentExtras()
		updateButtonsForStatus()
		bindClickListeners()
		initViewModel()
		// Passes the photo details to the view model; the actual download starts only later,
		// through loadPhoto.
		viewModel.setPhoto(photoUrl, photoName, ixrivelId)
	}

	override fun onRequestPermissionsResult(requestCode: Int,
	                                        permissions: Array<String>,
	                                        grantResults: IntArray) {
		// Code 3 is the value passed in requestStoragePermission.
		when (requestCode) {
			// Storage permission request code
			3 -> {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.isNotEmpty()
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

					// Only the first result is checked, which belongs to WRITE_EXTERNAL_STORAGE,
					// the first entry in the requested array.
					viewModel.loadPhoto()
				} else {

					// After a denial, a false rationale result means the system will no longer
					// show the prompt, so only then is the user told to enable the permission; the
					// API check is there because this method exists only from Android M.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(permissions.first())) {
						showStoragePermissionDeniedMessage()
					}
				}
				return
			}
			else -> {
				super.onRequestPermissionsResult(requestCode, permissions, grantResults)
			}
		}
	}

	private fun readIntentExtras() {
		// Each of these reads throws a NullPointerException if the extra is absent;
		// startUserGalleryFullScreenActivity always sets all four.
		photoUrl = intent.getStringExtra("user_gallery_photo_full_screen_activity_photo_URL_key")!!
		photoStatus = intent.getStringExtra("user_gallery_photo_full_screen_activity_photo_status_key")!!
		photoName = intent.getStringExtra("user_gallery_photo_full_screen_activity_photo_name_key")!!
		ixrivelId = intent.getStringExtra("user_gallery_photo_full_screen_activity_ixrivel_id_key")!!
	}

	private fun downloadPhoto() {
		// Only the write permission is checked here; if it is missing, both storage permissions
		// are requested and the download continues in onRequestPermissionsResult.
		if (ContextCompat.checkSelfPermission(this,
						Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			requestStoragePermission()
		} else {
			viewModel.loadPhoto()
		}
	}

	private fun requestStoragePermission() {
		ActivityCompat.requestPermissions(this,
				arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
				3)
	}

	private fun bindClickListeners() {

		// All three buttons ignore repeat taps within 300 ms and handle the click on the main
		// thread.
		RxView.clicks(findViewById<ImageButton>(ResourceIds.closeImageButton))
				.throttleFirst(300, TimeUnit.MILLISECONDS)
				.observeOn(schedulersFacade.mainThread())
				.subscribe {
					onBackPressed()
				}

		RxView.clicks(findViewById<ImageButton>(ResourceIds.selectImageButton))
				.throttleFirst(300, TimeUnit.MILLISECONDS)
				.observeOn(schedulersFacade.mainThread())
				.subscribe {
					// The confirmation appears right away and does not wait for the selection to be handled.
					viewModel.markPhotoAsSelected()
					showPhotoSelectedMessage()
				}

		RxView.clicks(findViewById<ImageButton>(ResourceIds.downloadImageButton))
				.throttleFirst(300, TimeUnit.MILLISECONDS)
				.observeOn(schedulersFacade.mainThread())
				.subscribe {
					downloadPhoto()
				}
	}

	private fun updateButtonsForStatus() {
		val downloadImageButton = findViewById<ImageButton>(ResourceIds.downloadImageButton)
		val selectImageButton = findViewById<ImageButton>(ResourceIds.selectImageButton)
		// For example, "ordered" hides both buttons, "purchased" shows only download, and any
		// other value, including an empty one, shows only select.
		when (photoStatus) {
			"ordered" -> {
				downloadImageButton.visibility = View.GONE
				selectImageButton.visibility = View.GONE
			}
			"purchased" -> {
				downloadImageButton.visibility = View.VISIBLE
				selectImageButton.visibility = View.GONE
			}
			else -> {
				downloadImageButton.visibility = View.GONE
				selectImageButton.visibility = View.VISIBLE
			}
		}

		// The activity itself is the Target, so the loaded bitmap arrives in onBitmapLoaded;
		// noPlaceholder means nothing is shown in the view while the load runs.
		val requestCreator = Picasso.get()
				.load(photoUrl)
		requestCreator.noPlaceholder()
		requestCreator.into(this)
	}

	private fun initViewModel() {
		viewModel = ViewModelProviders.of(this, factory).get(PhotoViewModel::class.java)
		viewModel.data.observe(this, Observer { handleState(it) })
	}

	private fun showStoragePermissionDeniedMessage() {
		Snackbar.make(findViewById(android.R.id.content),
				R.string.user_full_screen_activity_enable_storage_permission_message,
				Snackbar.LENGTH_LONG)
				.show()
	}

	private fun showPhotoSelectedMessage() {
		Snackbar.make(findViewById(android.R.id.content),
				R.string.user_full_screen_activity_photo_selected_message,
				Snackbar.LENGTH_LONG)
				.show()
	}

	override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
		// Do nothing
	}

	override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
		// Do nothing
	}

	/**
	 * A null bitmap is ignored. For a 1200 by 800 bitmap the ratio string is "1200:800", and it is
	 * applied to the photo view's constraints before Glide loads the URL into that view.
	 */
	override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
		bitmap?.let {
			val constraintSet = ConstraintSet()
			val aspectRatioString = String.format("%d:%d", it.width, it.height)
			val parentLayout = findViewById<ConstraintLayout>(ResourceIds.parentLayout)
			constraintSet.clone(parentLayout)
			val photoImageView = findViewById<ImageView>(ResourceIds.photo)
			constraintSet.setDimensionRatio(photoImageView.id, aspectRatioString)
			constraintSet.applyTo(parentLayout)
			Glide.with(parentLayout)
					.load(photoUrl)
					.into(photoImageView)
			// The overlay is hidden only for purchased photos and is shown for every other status.
			if (photoStatus == "purchased") {
				findViewById<View>(ResourceIds.overlayView).visibility = View.GONE
			} else {
				findViewById<View>(ResourceIds.overlayView).visibility = View.VISIBLE
			}
		}
	}

	private fun handleState(state: PhotoState) {
		when (state.status) {
			PhotoStatus.LOADING -> showLoading()
			PhotoStatus.ON_ERROR -> showError(state.error)
			PhotoStatus.ON_PHOTO_DOWNLOADED -> saveImageToGallery(state.photo)
		}
	}

	private fun showLoading() {
		// Nothing is shown while loading
	}

	/**
	 * A null bitmap skips both the save and the confirmation; otherwise the image is inserted with
	 * a fixed title and a description that ends in photoName.
	 */
	private fun saveImageToGallery(bitmap: Bitmap?) {
		bitmap?.let {
			MediaStoreSaver.insertImage(contentResolver, it,
					"Brightframe photo", "Brightframe photo " + photoName)
			Snackbar.make(findViewById(android.R.id.content),
					R.string.user_full_screen_activity_photo_saved_message,
					Snackbar.LENGTH_LONG)
					.show()
		}
	}

	private fun showError(e: Throwable?) {
		showSnackbarOnError(e)
	}
}
