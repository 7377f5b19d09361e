package com.galrolin.common.di;

import com.galrolin.features.social_sign_in.views.SocialSignInActivity;

import dagger.android.AndroidInjector;

public interface SocialSignInActivitySubcomponent extends AndroidInjector<SocialSignInActivity> {
    abstract class SocialSignInActivitySubcomponentBuilder extends AndroidInjector.Builder<SocialSignInActivity> {}
}
