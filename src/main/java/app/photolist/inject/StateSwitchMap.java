/*
 * Holds a lookup from GalleryLoadState ordinals to small case numbers: LOADING gives 1, ON_ERROR
 * gives 2 and ON_PHOTOSESSIONS_UPDATED gives 3. Any other constant keeps Java's default of 0.
 */
package app.photolist.inject;

import gallery.state.GalleryLoadState;

public final class StateSwitchMap {
    // Maps each GalleryLoadState constant to its switch case index.
    public static final int[] $SwitchMap$gallery$state$GalleryLoadState = new int[GalleryLoadState.values().length];

    static {
        $SwitchMap$gallery$state$GalleryLoadState[GalleryLoadState.LOADING.ordinal()] = 1;
        $SwitchMap$gallery$state$GalleryLoadState[GalleryLoadState.ON_ERROR.ordinal()] = 2;
        $SwitchMap$gallery$state$GalleryLoadState[GalleryLoadState.ON_PHOTOSESSIONS_UPDATED.ordinal()] = 3;
    }
}
