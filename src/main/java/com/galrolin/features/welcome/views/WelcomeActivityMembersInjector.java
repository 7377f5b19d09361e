package com.galrolin.features.welcome.views;

import com.galrolin.common.rx.AppSchedulers;

public final class WelcomeActivityMembersInjector implements d.b_2<WelcomeActivity> {

    public static void injectViewModelFactory(WelcomeActivity welcomeActivity, AppSchedulers appSchedulers) {
        welcomeActivity.schedulersFacade = appSchedulers;
    }

    /**
     * Stores the passed object unchanged and unchecked; a later call replaces it.
     */
    public static void injectCompositeDisposable(WelcomeActivity welcomeActivity, e.b.a0.a_2 compositeDisposable) {
        welcomeActivity.compositeDisposable = compositeDisposable;
    }
}
