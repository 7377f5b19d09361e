/*
 * Writes three dependencies into fields of an UpdatePhotographerLocationForegroundService: a
 * LocationTracker, AppSchedulers and a NearbyUsersRepository. Each static method assigns one field
 * directly, with no null check and no required order; a field that is never injected keeps
 * whatever value it already had.
 */
package com.galrolin.device.services.update_photographer_location_service;

import app.firebase.NearbyUsersRepository;
import app.ixrivel.status.LocationTracker;

import com.galrolin.common.rx.AppSchedulers;

import dagger.MembersInjector;

public final class UpdatePhotographerLocationServiceInjector
        implements MembersInjector<UpdatePhotographerLocationForegroundService> {
    // Members are injected through the static methods below.
    @Override
    public void injectMembers(UpdatePhotographerLocationForegroundService instance) {
    }

    /**
     * The parameter type is LocationTracker although the field is named getUserLocationUseCase;
     * calling again replaces the earlier value.
     */
    public static void injectGetUserLocationUseCase(
            UpdatePhotographerLocationForegroundService instance,
            LocationTracker getUserLocationUseCase) {
        instance.getUserLocationUseCase = getUserLocationUseCase;
    }

    public static void injectSchedulersFacade(
            UpdatePhotographerLocationForegroundService instance,
            AppSchedulers schedulersFacade) {
        instance.schedulersFacade = schedulersFacade;
    }

    public static void injectGeoFirestoreInteractor(
            UpdatePhotographerLocationForegroundService instance,
            NearbyUsersRepository geoFirestoreInteractor) {
        instance.geoFirestoreInteractor = geoFirestoreInteractor;
    }
}
