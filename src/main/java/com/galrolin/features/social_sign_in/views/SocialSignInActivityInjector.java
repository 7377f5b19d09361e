/*
 * Fills three fields of a SocialSignInActivity: a LoginViewModelFactory, AppSchedulers and
 * RegistrationPrefs. Each static method assigns one field directly with no null check or ordering,
 * and repeated calls overwrite earlier values.
 */
package com.galrolin.features.social_sign_in.views;

import app.prefs.RegistrationPrefs;
import app.login.viewmodel.LoginViewModelFactory;

import com.galrolin.common.rx.AppSchedulers;

import dagger.MembersInjector;

public final class SocialSignInActivityInjector
        implements MembersInjector<SocialSignInActivity> {
    // Members are injected through the static methods below.
    @Override
    public void injectMembers(SocialSignInActivity instance) {
    }

    /**
     * Unlike the other injectors, this method is named injectFactory, not injectViewModelFactory.
     */
    public static void injectFactory(SocialSignInActivity instance,
                                       LoginViewModelFactory factory) {
        instance.factory = factory;
    }

    public static void injectSchedulersFacade(SocialSignInActivity instance,
                                      AppSchedulers schedulersFacade) {
        instance.schedulersFacade = schedulersFacade;
    }

    /**
     * The RegistrationPrefs instance is stored in registrationPrefs.
     */
    public static void injectRegistrationPrefs(SocialSignInActivity instance,
                                              RegistrationPrefs prefs) {
        instance.registrationPrefs = prefs;
    }
}
