/*
 * Declares the injector for WelcomeActivity together with the abstract Builder typed to that
 * activity.
 */
package com.galrolin.common.di;

import com.galrolin.features.welcome.views.WelcomeActivity;

import dagger.android.AndroidInjector;

public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
    abstract class Builder extends AndroidInjector.Builder<WelcomeActivity> {}
}
