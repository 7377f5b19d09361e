/*
 * AndroidInjector contract for UserMainActivity, paired with an abstract Builder that declares no
 * members of its own.
 */
package com.galrolin.common.di;

import com.galrolin.features.user_main.views.UserMainActivity;

import dagger.android.AndroidInjector;

public interface UserMainActivitySubcomponent extends AndroidInjector<UserMainActivity> {
    abstract class Builder extends AndroidInjector.Builder<UserMainActivity> {}
}
