/*
 * Sets two fields of a PhotographerPersonalDataInputActivity, factory and schedulersFacade,
 * through one static method each, assigning directly without null checks.
 */
package com.galrolin.features.photographer_personal_data_input.views;

import app.photographer.viewmodel.factory2.PhotographerViewModelFactory;

import com.galrolin.common.rx.AppSchedulers;

import dagger.MembersInjector;

public final class PhotographerPersonalDataInputActivityInjector
        implements MembersInjector<PhotographerPersonalDataInputActivity> {
    // Members are injected through the static methods below.
    @Override
    public void injectMembers(PhotographerPersonalDataInputActivity instance) {
    }

    /**
     * The factory type comes from app.photographer.viewmodel.factory2, not from the same-named
     * class in app.photographer.viewmodel.factory.
     */
    public static void injectViewModelFactory(PhotographerPersonalDataInputActivity instance,
                                       PhotographerViewModelFactory factory) {
        instance.factory = factory;
    }

    public static void injectSchedulersFacade(PhotographerPersonalDataInputActivity instance,
                                      AppSchedulers schedulersFacade) {
        instance.schedulersFacade = schedulersFacade;
    }
}
