/*
 * Fills a personal-data editing activity with its profile view-model factory and its scheduler
 * holder, one static setter per field. Each setter only assigns, so neither depends on the other
 * having run first.
 */
package com.galrolin.features.user_edit_personal_data.views;

import app.profile.viewmodel.factory.UserProfileViewModelFactory;
import com.galrolin.common.rx.AppSchedulers;

public final class UserEditPersonalDataActivityMembersInjector implements dagger.MembersInjector<UserEditPersonalDataActivity> {
    // Members are injected through the static methods below.
    @Override
    public void injectMembers(UserEditPersonalDataActivity instance) {
    }

    /**
     * The field is written directly from this class, so it must stay visible within this package;
     * making it private would stop this assignment from compiling.
     */
    public static void injectViewModelFactory(UserEditPersonalDataActivity userEditPersonalDataActivity, UserProfileViewModelFactory userProfileViewModelFactory) {
        userEditPersonalDataActivity.factory = userProfileViewModelFactory;
    }
    public static void injectSchedulersFacade(UserEditPersonalDataActivity userEditPersonalDataActivity, AppSchedulers appSchedulers) {
        userEditPersonalDataActivity.schedulersFacade = appSchedulers;
    }
}
