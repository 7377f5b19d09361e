/*
 * Declares an AndroidInjector typed to PhotographerSettingsFragment, created via its nested
 * Builder, which adds nothing to AndroidInjector.Builder.
 */
package com.galrolin.common.di;

import app.settings.ui.PhotographerSettingsFragment;

import dagger.android.AndroidInjector;

public interface PhotographerSettingsFragmentSubcomponent extends AndroidInjector<PhotographerSettingsFragment> {
    abstract class Builder extends AndroidInjector.Builder<PhotographerSettingsFragment> {}
}
