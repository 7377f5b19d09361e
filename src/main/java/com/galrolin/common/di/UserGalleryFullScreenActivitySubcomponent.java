/*
 * AndroidInjector for UserGalleryFullScreenActivity; the abstract Builder carries the same type
 * argument, so it yields an injector for that activity only.
 */
package com.galrolin.common.di;

import com.galrolin.features.user_gallery_full_screen_image.views.UserGalleryFullScreenActivity;

import dagger.android.AndroidInjector;

public interface UserGalleryFullScreenActivitySubcomponent extends AndroidInjector<UserGalleryFullScreenActivity> {
    abstract class Builder extends AndroidInjector.Builder<UserGalleryFullScreenActivity> {}
}
