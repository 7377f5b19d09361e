/*
 * Targets UserGalleryFragment with an AndroidInjector, built via the nested abstract Builder typed
 * to that fragment.
 */
package com.galrolin.common.di;

import app.photolist.inject.UserGalleryFragment;

import dagger.android.AndroidInjector;

public interface UserGalleryFragmentSubcomponent extends AndroidInjector<UserGalleryFragment> {
    abstract class Builder extends AndroidInjector.Builder<UserGalleryFragment> {}
}
