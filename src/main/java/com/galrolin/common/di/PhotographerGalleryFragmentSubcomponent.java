/*
 * Sets PhotographerGalleryFragment as the target of an AndroidInjector, whose inject call fills
 * that fragment's injected members.
 */
package com.galrolin.common.di;

import app.di.ixrivel.injection.PhotographerGalleryFragment;

import dagger.android.AndroidInjector;

public interface PhotographerGalleryFragmentSubcomponent extends AndroidInjector<PhotographerGalleryFragment> {
    abstract class Builder extends AndroidInjector.Builder<PhotographerGalleryFragment> {}
}
