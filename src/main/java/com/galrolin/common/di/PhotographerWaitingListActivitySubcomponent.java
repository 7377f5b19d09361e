/*
 * AndroidInjector for PhotographerWaitingListActivity; the interface and its abstract Builder are
 * both typed to that activity, so they accept no other class.
 */
package com.galrolin.common.di;

import com.galrolin.features.photographer_waiting_list.views.PhotographerWaitingListActivity;

import dagger.android.AndroidInjector;

public interface PhotographerWaitingListActivitySubcomponent extends AndroidInjector<PhotographerWaitingListActivity> {
    abstract class Builder extends AndroidInjector.Builder<PhotographerWaitingListActivity> {}
}
