/*
 * Sets up the splash activity by writing each object it is handed, a view-model factory and an
 * update dialog, straight into that activity's fields; the two setters touch separate fields, so
 * they can run in any order.
 */
package com.galrolin.features.splash.views;

import app.splash.viewmodel.SplashViewModelFactory;

public final class SplashActivityMembersInjector implements dagger.MembersInjector<SplashActivity> {
    // Members are injected through the static methods below.
    @Override
    public void injectMembers(SplashActivity instance) {
    }

    public static void injectViewModelFactory(SplashActivity splashActivity, SplashViewModelFactory splashViewModelFactory) {
        // Nothing is checked: a null argument is stored as given, and a later call replaces the
        // earlier factory.
        splashActivity.factory = splashViewModelFactory;
    }
    public static void injectUpdateAppDialog(SplashActivity splashActivity, UpdateAppDialog updateAppDialog) {
        splashActivity.updateAppDialog = updateAppDialog;
    }
}
