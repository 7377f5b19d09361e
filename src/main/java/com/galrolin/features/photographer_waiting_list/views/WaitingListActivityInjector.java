package com.galrolin.features.photographer_waiting_list.views;

import app.admin.viewmodel.factory.AdminViewModelFactory;

import d.b_2;

public final class WaitingListActivityInjector
        implements b_2<PhotographerWaitingListActivity> {

    /**
     * Stores the AdminViewModelFactory in viewModelFactory; null is accepted without a check.
     */
    public static void injectViewModel(PhotographerWaitingListActivity instance,
                                       AdminViewModelFactory factory) {
        instance.viewModelFactory = factory;
    }
}
