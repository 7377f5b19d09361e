package com.galrolin.features.photographer_gallery_full_screen_image.views;

import com.galrolin.common.rx.AppSchedulers;

import d.b_2;

/**
 * The single setter writes the AppSchedulers into schedulersFacade with no null check.
 */
public final class PhotographerGalleryFullScreenImageActivityInjector
        implements b_2<PhotographerGalleryFullScreenImageActivity> {

    public static void injectSettings(PhotographerGalleryFullScreenImageActivity instance,
                                      AppSchedulers settings) {
        instance.schedulersFacade = settings;
    }
}
