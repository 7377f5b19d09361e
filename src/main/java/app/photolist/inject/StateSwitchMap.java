package app.photolist.inject;

import app.client.feature.gallery.state.model.GalleryState;

public final class StateSwitchMap {
    // Maps each GalleryState constant to its switch case index.
    public static final int[] $SwitchMap$app$client$feature$gallery$state$model$GalleryState = new int[GalleryState.values().length];

    static {
        // Values start at 1, so any constant not listed keeps the default 0. Ordinals are read
        // when the class loads, so reordering the enum needs no change here.
        $SwitchMap$app$client$feature$gallery$state$model$GalleryState[GalleryState.LOADING.ordinal()] = 1;
        $SwitchMap$app$client$feature$gallery$state$model$GalleryState[GalleryState.ON_ERROR.ordinal()] = 2;
        $SwitchMap$app$client$feature$gallery$state$model$GalleryState[GalleryState.ON_PHOTOSESSIONS_UPDATED.ordinal()] = 3;
    }
}
