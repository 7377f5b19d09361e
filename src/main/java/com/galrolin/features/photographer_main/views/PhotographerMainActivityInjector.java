/*
 * Fills three fields of a PhotographerMainActivity: a Fragment-typed DispatchingAndroidInjector, a
 * PhotographerViewModelFactory and a PhotographerPagerAdapter. Each static method sets one field
 * directly, with no null check and no required order among them.
 */
package com.galrolin.features.photographer_main.views;

import androidx.fragment.app.Fragment;

import app.photographer.pager.PhotographerPagerAdapter;
import app.photographer.viewmodel.factory.PhotographerViewModelFactory;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

public final class PhotographerMainActivityInjector
        implements MembersInjector<PhotographerMainActivity> {
    // Members are injected through the static methods below.
    @Override
    public void injectMembers(PhotographerMainActivity instance) {
    }

    /**
     * Stores the injector the activity can hand to its Fragments; a later call replaces the stored
     * one.
     */
    public static void injectFragmentInjector(PhotographerMainActivity instance,
                                              DispatchingAndroidInjector<Fragment>
                                                      fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    /**
     * The factory type is the one from app.photographer.viewmodel.factory, stored in the field
     * named factory.
     */
    public static void injectViewModelFactory(PhotographerMainActivity instance,
                                              PhotographerViewModelFactory factory) {
        instance.factory = factory;
    }

    /**
     * injectPhotographerMainPagerAdapter stores the PhotographerPagerAdapter in photographerMainPagerAdapter.
     */
    public static void injectPhotographerMainPagerAdapter(PhotographerMainActivity instance,
                                       PhotographerPagerAdapter pagerAdapter) {
        instance.photographerMainPagerAdapter = pagerAdapter;
    }
}
