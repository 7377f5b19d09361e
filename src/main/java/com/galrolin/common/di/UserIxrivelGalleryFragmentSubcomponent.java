/*
 * Declares the injector for UserIxrivelGalleryFragment and an abstract Builder extending
 * AndroidInjector.Builder for that fragment type.
 */
package com.galrolin.common.di;

import user.ixrivel.gallery.views.UserIxrivelGalleryFragment;

import dagger.android.AndroidInjector;

public interface UserIxrivelGalleryFragmentSubcomponent extends AndroidInjector<UserIxrivelGalleryFragment> {
    abstract class Builder extends AndroidInjector.Builder<UserIxrivelGalleryFragment> {}
}
