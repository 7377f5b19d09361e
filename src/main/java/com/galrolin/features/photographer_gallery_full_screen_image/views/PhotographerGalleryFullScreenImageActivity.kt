/*
 * Shows one photo full screen from a URL passed in the launching intent. onCreate injects
 * dependencies, reads the URL, starts a Picasso load with the activity itself as the target and
 * wires the close button. When the bitmap arrives, the photo view's constraint ratio is set to the
 * bitmap's width to height, and the same URL is loaded again with fit() into that view. The
 * overlay view is hidden once that second load succeeds.
 */
package com.galrolin.features.photographer_gallery_full_screen_image.views

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.jakewharton.rxbinding2.view.RxView
import com.galrolin.R
import com.galrolin.common.rx.AppSchedulers
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import dagger.android.AndroidInjection
import app.resources.ResourceIds
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Acting as a Picasso Target means the first load delivers a raw bitmap here, which is used only
 * for its size.
 */
class PhotographerGalleryFullScreenImageActivity : AppCompatActivity(), Target {

    @Inject
    lateinit var schedulersFacade: AppSchedulers

    /**
     * Holds no URL until extractPhotoUrl runs in onCreate; both Picasso loads read it.
     */
    private var photoUrl: String = ""


    /**
     * The photo's URL has to be extracted from the Intent before loadPhoto method call
     */
    private fun extractPhotoUrl() {
        // The key must match the one written by startPhotographerGalleryFullScreenActivity; !!
        // throws if the extra is absent.
        photoUrl = intent.getStringExtra("photographer_gallery_photo_full_screen_activity_photo_URL_key")!!
    }


    private fun setupCloseButton() {
        // throttleFirst passes the first click and drops others within the next 300 ms, so a
        // double tap calls onBackPressed once.
        RxView.clicks(findViewById<ImageButton>(ResourceIds.closeImageButton))
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .observeOn(schedulersFacade.mainThread())
            .subscribe {
                onBackPressed()
            }
    }


    private fun loadPhoto() {
        Picasso.get().load(photoUrl).into(this)
    }


    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

    }

    /**
     * Nothing is done on failure, so the overlay view stays visible.
     */
    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {

    }

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {

        // A null bitmap skips both the resize and the second load.
        bitmap?.let {
            // Match the photo view's dimension ratio to the loaded bitmap
            val constraintSet = ConstraintSet()

            // For example, a 1200 by 800 bitmap gives the ratio "1200:800".
            val aspectRatio = String.format("%d:%d", it.width, it.height)

            // clone copies the parent layout's current constraints; applyTo below writes them back
            // with only the ratio changed.
            constraintSet.clone(findViewById<ConstraintLayout>(ResourceIds.parentLayout))

            constraintSet.setDimensionRatio(findViewById<ImageView>(ResourceIds.photo).id, aspectRatio)

            constraintSet.applyTo(findViewById<ConstraintLayout>(ResourceIds.parentLayout))


            // fit() resizes the image to the photo view's bounds
            Picasso.get().load(photoUrl)
                .fit()
                .into(findViewById<ImageView>(ResourceIds.photo), object: Callback {
                    override fun onSuccess() {
                        // The overlay is hidden only after the fitted image is shown, so it still
                        // covers the view if this load fails.
                        findViewById<View>(ResourceIds.overlayView).visibility = View.GONE
                    }

                    override fun onError(e: Exception?) {

                    }

                })
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so schedulersFacade is set before setupCloseButton
        // reads it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photographer_gallery_full_screen_image)
        extractPhotoUrl()
        loadPhoto()
        setupCloseButton()
    }
}
