/*
 * Declares the AndroidInjector whose inject call takes a UserPersonalDataInputActivity, and the
 * abstract Builder that produces that injector.
 */
package com.galrolin.common.di;

import com.galrolin.features.user_personal_data_input.views.UserPersonalDataInputActivity;

import dagger.android.AndroidInjector;

public interface UserPersonalDataInputActivitySubcomponent extends AndroidInjector<UserPersonalDataInputActivity> {
    abstract class Builder extends AndroidInjector.Builder<UserPersonalDataInputActivity> {}
}
