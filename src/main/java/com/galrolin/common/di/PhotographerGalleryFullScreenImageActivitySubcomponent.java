/*
 * Declares how PhotographerGalleryFullScreenImageActivity gets its dependencies: an
 * AndroidInjector bound to that activity type, built through the nested abstract Builder subclass.
 */
package com.galrolin.common.di;

import com.galrolin.features.photographer_gallery_full_screen_image.views.PhotographerGalleryFullScreenImageActivity;

import dagger.android.AndroidInjector;

public interface PhotographerGalleryFullScreenImageActivitySubcomponent extends AndroidInjector<PhotographerGalleryFullScreenImageActivity> {
    abstract class Builder extends AndroidInjector.Builder<PhotographerGalleryFullScreenImageActivity> {}
}
