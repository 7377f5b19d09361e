package com.galrolin.common.di;

import com.galrolin.features.welcome.views.WelcomeActivity;

import dagger.android.AndroidInjector;

public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
    abstract class WelcomeActivitySubcomponentBuilder extends AndroidInjector.Builder<WelcomeActivity> {}
}
