/*
 * Gives the personal-data input activity an invitation-acceptance view-model factory and a
 * scheduler holder by assigning them to its fields. The two setters are independent and can be
 * called in either order.
 */
package com.galrolin.features.user_personal_data_input.views;

import app.invitation.accept.AcceptInvitationViewModelFactory;
import com.galrolin.common.rx.AppSchedulers;

public final class UserPersonalDataInputActivityMembersInjector implements dagger.MembersInjector<UserPersonalDataInputActivity> {
    // Members are injected through the static methods below.
    @Override
    public void injectMembers(UserPersonalDataInputActivity instance) {
    }

    /**
     * The assignment needs the factory field to stay visible within this package; a null argument
     * is stored unchecked.
     */
    public static void injectViewModelFactory(UserPersonalDataInputActivity userPersonalDataInputActivity, AcceptInvitationViewModelFactory acceptInvitationViewModelFactory) {
        userPersonalDataInputActivity.factory = acceptInvitationViewModelFactory;
    }

    public static void injectSchedulersFacade(UserPersonalDataInputActivity userPersonalDataInputActivity, AppSchedulers appSchedulers) {
        userPersonalDataInputActivity.schedulersFacade = appSchedulers;
    }
}
