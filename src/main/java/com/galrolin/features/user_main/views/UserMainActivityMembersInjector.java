/*
 * Supplies the main user activity with a fragment injector, a pager adapter and a token view-model
 * factory, writing each into a field by direct assignment. None of the setters reads another
 * field, so any call order gives the same result.
 */
package com.galrolin.features.user_main.views;

import androidx.fragment.app.Fragment;
import app.main.pager.MainPagerAdapter;
import app.fcm.viewmodel.factory.FcmTokenViewModelFactory;
import dagger.android.DispatchingAndroidInjector;

public final class UserMainActivityMembersInjector implements dagger.MembersInjector<UserMainActivity> {
    // Members are injected through the static methods below.
    @Override
    public void injectMembers(UserMainActivity instance) {
    }

    public static void injectFragmentInjector(UserMainActivity userMainActivity, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        userMainActivity.fragmentInjector = dispatchingAndroidInjector;
    }

    /**
     * The adapter lands in userMainPagerAdapter, a field name that differs from this method's
     * name, which matters when renaming either one.
     */
    public static void injectPagerAdapter(UserMainActivity userMainActivity, MainPagerAdapter mainPagerAdapter) {
        userMainActivity.userMainPagerAdapter = mainPagerAdapter;
    }

    /**
     * The activity's factory field holds the token view-model factory set here.
     */
    public static void injectFactory(UserMainActivity userMainActivity, FcmTokenViewModelFactory fcmTokenViewModelFactory) {
        userMainActivity.factory = fcmTokenViewModelFactory;
    }
}
