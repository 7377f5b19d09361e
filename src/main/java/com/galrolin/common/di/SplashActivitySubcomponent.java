/*
 * AndroidInjector contract for SplashActivity, created through its nested abstract Builder with no
 * extra members.
 */
package com.galrolin.common.di;

import com.galrolin.features.splash.views.SplashActivity;

import dagger.android.AndroidInjector;

public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
}
