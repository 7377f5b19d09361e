/*
 * Writes three dependencies into fields of an UpdateUserLocationForegroundService: a
 * LocationTracker, AppSchedulers and a NearbyUsersRepository. Each static method assigns one field
 * directly, without a null check or a fixed order, so any field left uninjected keeps its prior
 * value.
 */
package com.galrolin.device.services.update_user_location_service;

import app.firebase.NearbyUsersRepository;
import app.ixrivel.status.LocationTracker;

import com.galrolin.common.rx.AppSchedulers;

import dagger.MembersInjector;

public final class UpdateUserLocationServiceInjector
        implements MembersInjector<UpdateUserLocationForegroundService> {
    // Members are injected through the static methods below.
    @Override
    public void injectMembers(UpdateUserLocationForegroundService instance) {
    }

    /**
     * The field named getUserLocationUseCase receives a LocationTracker; a repeated call
     * overwrites the earlier value.
     */
    public static void injectGetUserLocationUseCase(UpdateUserLocationForegroundService instance,
                                            LocationTracker getUserLocationUseCase) {
        instance.getUserLocationUseCase = getUserLocationUseCase;
    }

    public static void injectSchedulersFacade(UpdateUserLocationForegroundService instance,
                                      AppSchedulers schedulersFacade) {
        instance.schedulersFacade = schedulersFacade;
    }

    public static void injectGeoFirestoreInteractor(UpdateUserLocationForegroundService instance,
                                      NearbyUsersRepository geoFirestoreInteractor) {
        instance.geoFirestoreInteractor = geoFirestoreInteractor;
    }
}
