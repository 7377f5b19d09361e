/*
 * Places the AppSchedulers dependency into the schedulersFacade field of a
 * PhotographerGalleryFullScreenImageActivity through a single static setter, which is the only
 * dependency this injector handles.
 */
package com.galrolin.features.photographer_gallery_full_screen_image.views;

import com.galrolin.common.rx.AppSchedulers;

import dagger.MembersInjector;

public final class PhotographerGalleryFullScreenImageActivityInjector
        implements MembersInjector<PhotographerGalleryFullScreenImageActivity> {
    // Members are injected through the static methods below.
    @Override
    public void injectMembers(PhotographerGalleryFullScreenImageActivity instance) {
    }

    /**
     * Assigns without a null check; a second call replaces the first value.
     */
    public static void injectSchedulersFacade(PhotographerGalleryFullScreenImageActivity instance,
                                      AppSchedulers schedulersFacade) {
        instance.schedulersFacade = schedulersFacade;
    }
}
