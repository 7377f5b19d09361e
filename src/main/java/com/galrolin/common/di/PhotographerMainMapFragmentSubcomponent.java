/*
 * Binds the AndroidInjector contract to PhotographerMainMapFragment and supplies an abstract
 * Builder typed to the same fragment.
 */
package com.galrolin.common.di;

import app.location.event.PhotographerMainMapFragment;

import dagger.android.AndroidInjector;

public interface PhotographerMainMapFragmentSubcomponent extends AndroidInjector<PhotographerMainMapFragment> {
    abstract class Builder extends AndroidInjector.Builder<PhotographerMainMapFragment> {}
}
