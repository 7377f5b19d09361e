package com.galrolin.common.di;

import com.galrolin.features.photographer_main.views.PhotographerMainActivity;

import dagger.android.AndroidInjector;

public interface PhotographerMainActivitySubcomponent extends AndroidInjector<PhotographerMainActivity> {
    abstract class PhotographerMainActivitySubcomponentBuilder extends AndroidInjector.Builder<PhotographerMainActivity> {}
}
