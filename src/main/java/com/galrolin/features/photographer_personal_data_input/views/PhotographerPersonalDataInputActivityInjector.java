package com.galrolin.features.photographer_personal_data_input.views;

import app.core.feature.personaldata.viewmodel.factory.PersonalDataViewModelFactory;

import com.galrolin.common.rx.AppSchedulers;

import d.b_2;

/**
 * Two independent setters for PhotographerPersonalDataInputActivity. Call order does not matter
 * because each touches a different field, and neither checks for null.
 */
public final class PhotographerPersonalDataInputActivityInjector
        implements b_2<PhotographerPersonalDataInputActivity> {

    public static void injectViewModel(PhotographerPersonalDataInputActivity instance,
                                       PersonalDataViewModelFactory factory) {
        instance.factory = factory;
    }

    public static void injectSettings(PhotographerPersonalDataInputActivity instance,
                                      AppSchedulers settings) {
        instance.schedulersFacade = settings;
    }
}
