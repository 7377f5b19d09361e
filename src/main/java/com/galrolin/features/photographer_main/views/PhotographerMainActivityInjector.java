package com.galrolin.features.photographer_main.views;

import androidx.fragment.app.Fragment;

import app.photographer.pager.PhotographerPagerAdapter;
import app.core.feature.photographer.viewmodel.factory.PhotographerViewModelFactory;

import d.b_2;

import dagger.android.DispatchingAndroidInjector;

/**
 * Each setter assigns one PhotographerMainActivity field directly, so those fields must stay
 * accessible from this class.
 */
public final class PhotographerMainActivityInjector
        implements b_2<PhotographerMainActivity> {

    /**
     * Stores the DispatchingAndroidInjector for Fragment injection as given.
     */
    public static void injectFragmentInjector(PhotographerMainActivity instance,
                                              DispatchingAndroidInjector<Fragment>
                                                      fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectViewModelFactory(PhotographerMainActivity instance,
                                              PhotographerViewModelFactory factory) {
        instance.viewModelFactory = factory;
    }

    /**
     * injectNavigator stores the PhotographerPagerAdapter in pagerAdapter.
     */
    public static void injectNavigator(PhotographerMainActivity instance,
                                       PhotographerPagerAdapter pagerAdapter) {
        instance.pagerAdapter = pagerAdapter;
    }
}
