/*
 * Injector type for IxriVelGalleryFragment; its nested abstract Builder extends
 * AndroidInjector.Builder to construct it.
 */
package com.galrolin.common.di;

import app.gallery.injection.IxriVelGalleryFragment;

import dagger.android.AndroidInjector;

public interface IxriVelGalleryFragmentSubcomponent extends AndroidInjector<IxriVelGalleryFragment> {
    abstract class Builder extends AndroidInjector.Builder<IxriVelGalleryFragment> {}
}
