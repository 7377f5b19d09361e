/*
 * AndroidInjector for PhotographerMainActivity; the nested Builder is abstract and holds no
 * members beyond those inherited from AndroidInjector.Builder.
 */
package com.galrolin.common.di;

import com.galrolin.features.photographer_main.views.PhotographerMainActivity;

import dagger.android.AndroidInjector;

public interface PhotographerMainActivitySubcomponent extends AndroidInjector<PhotographerMainActivity> {
    abstract class Builder extends AndroidInjector.Builder<PhotographerMainActivity> {}
}
