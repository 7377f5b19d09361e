/*
 * Injector type for UserMapsFragment; its nested abstract Builder extends AndroidInjector.Builder
 * for that fragment.
 */
package com.galrolin.common.di;

import app.ixrivel.dialog.UserMapsFragment;

import dagger.android.AndroidInjector;

public interface UserMapsFragmentSubcomponent extends AndroidInjector<UserMapsFragment> {
    abstract class Builder extends AndroidInjector.Builder<UserMapsFragment> {}
}
