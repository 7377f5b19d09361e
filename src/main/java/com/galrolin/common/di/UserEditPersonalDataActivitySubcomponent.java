/*
 * Declares the AndroidInjector for UserEditPersonalDataActivity, with a Builder that inherits
 * everything from AndroidInjector.Builder and adds no members.
 */
package com.galrolin.common.di;

import com.galrolin.features.user_edit_personal_data.views.UserEditPersonalDataActivity;

import dagger.android.AndroidInjector;

public interface UserEditPersonalDataActivitySubcomponent extends AndroidInjector<UserEditPersonalDataActivity> {
    abstract class Builder extends AndroidInjector.Builder<UserEditPersonalDataActivity> {}
}
