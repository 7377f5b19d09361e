package com.galrolin.features.photographer_waiting_list.views;

import app.admin.viewmodel.factory.AdminViewModelFactory;

import dagger.MembersInjector;

public final class PhotographerWaitingListActivityInjector
        implements MembersInjector<PhotographerWaitingListActivity> {
    // Members are injected through the static methods below.
    @Override
    public void injectMembers(PhotographerWaitingListActivity instance) {
    }

    /**
     * Stores the AdminViewModelFactory in factory; null is accepted without a check.
     */
    public static void injectViewModelFactory(PhotographerWaitingListActivity instance,
                                       AdminViewModelFactory factory) {
        instance.factory = factory;
    }
}
