/*
 * Hands a full-screen gallery activity its three collaborators, a photo view-model factory, an
 * event bus and a scheduler holder, by assigning each to its own field. The setters share no
 * state, so their order is free, and repeating one simply overwrites that field.
 */
package com.galrolin.features.user_gallery_full_screen_image.views;

import app.photo.viewmodel.factory.PhotoViewModelFactory;
import com.galrolin.common.rx.AppSchedulers;
import com.galrolin.common.rx.EventBus;

public final class UserGalleryFullScreenActivityMembersInjector implements dagger.MembersInjector<UserGalleryFullScreenActivity> {
    // Members are injected through the static methods below.
    @Override
    public void injectMembers(UserGalleryFullScreenActivity instance) {
    }

    public static void injectViewModelFactory(
            UserGalleryFullScreenActivity userGalleryFullScreenActivity, PhotoViewModelFactory photoViewModelFactory) {
        userGalleryFullScreenActivity.factory = photoViewModelFactory;
    }

    /**
     * Only the reference is assigned, so the activity and the caller hold the same EventBus object
     * afterwards.
     */
    public static void injectRxBus(
            UserGalleryFullScreenActivity userGalleryFullScreenActivity, EventBus eventBus) {
        userGalleryFullScreenActivity.rxBus = eventBus;
    }

    /**
     * As with the other setters, the target field must stay reachable from this package for the
     * direct assignment to compile.
     */
    public static void injectSchedulersFacade(
            UserGalleryFullScreenActivity userGalleryFullScreenActivity, AppSchedulers appSchedulers) {
        userGalleryFullScreenActivity.schedulersFacade = appSchedulers;
    }
}
