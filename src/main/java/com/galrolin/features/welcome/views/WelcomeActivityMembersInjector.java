/*
 * Gives the welcome activity its scheduler holder and a disposable container by assigning each to
 * a field; the two calls are independent.
 */
package com.galrolin.features.welcome.views;

import com.galrolin.common.rx.AppSchedulers;

public final class WelcomeActivityMembersInjector implements dagger.MembersInjector<WelcomeActivity> {
    // Members are injected through the static methods below.
    @Override
    public void injectMembers(WelcomeActivity instance) {
    }

    public static void injectSchedulersFacade(WelcomeActivity welcomeActivity, AppSchedulers appSchedulers) {
        welcomeActivity.schedulersFacade = appSchedulers;
    }

    /**
     * The container comes from the caller rather than being built inside the activity, so the
     * caller decides which instance it uses.
     */
    public static void injectCompositeDisposable(WelcomeActivity welcomeActivity, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        welcomeActivity.compositeDisposable = compositeDisposable;
    }
}
