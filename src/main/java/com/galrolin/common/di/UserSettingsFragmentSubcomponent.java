/*
 * AndroidInjector typed to UserSettingsFragment, built through its nested abstract Builder with no
 * added members.
 */
package com.galrolin.common.di;

import app.photographer.ui.UserSettingsFragment;

import dagger.android.AndroidInjector;

public interface UserSettingsFragmentSubcomponent extends AndroidInjector<UserSettingsFragment> {
    abstract class Builder extends AndroidInjector.Builder<UserSettingsFragment> {}
}
