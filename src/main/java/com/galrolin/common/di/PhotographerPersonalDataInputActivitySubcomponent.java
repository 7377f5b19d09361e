/*
 * Injector contract for PhotographerPersonalDataInputActivity: inject receives that activity, and
 * the abstract Builder, typed to the same class, produces the injector.
 */
package com.galrolin.common.di;

import com.galrolin.features.photographer_personal_data_input.views.PhotographerPersonalDataInputActivity;

import dagger.android.AndroidInjector;

public interface PhotographerPersonalDataInputActivitySubcomponent extends AndroidInjector<PhotographerPersonalDataInputActivity> {
    abstract class Builder extends AndroidInjector.Builder<PhotographerPersonalDataInputActivity> {}
}
