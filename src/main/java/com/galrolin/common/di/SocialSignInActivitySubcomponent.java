/*
 * Declares the injector for SocialSignInActivity and the abstract Builder, an
 * AndroidInjector.Builder for that same activity type.
 */
package com.galrolin.common.di;

import com.galrolin.features.social_sign_in.views.SocialSignInActivity;

import dagger.android.AndroidInjector;

public interface SocialSignInActivitySubcomponent extends AndroidInjector<SocialSignInActivity> {
    abstract class Builder extends AndroidInjector.Builder<SocialSignInActivity> {}
}
