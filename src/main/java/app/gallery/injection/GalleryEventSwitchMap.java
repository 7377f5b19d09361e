package app.gallery.injection;

import app.ixrivel.gallery.state.status.LoadStatus;

// Ordinal lookup table used when switching over LoadStatus.
public final class GalleryEventSwitchMap {
    /**
     * Five statuses get cases 1 to 5 in assignment order. Any other LoadStatus stays 0 and
     * reaches the default branch.
     */
    public static final int[] $SwitchMap$app$ixrivel$gallery$state$status$LoadStatus = new int[LoadStatus.values().length];

    static {
        $SwitchMap$app$ixrivel$gallery$state$status$LoadStatus[LoadStatus.LOADING.ordinal()] = 1;
        $SwitchMap$app$ixrivel$gallery$state$status$LoadStatus[LoadStatus.ON_ERROR.ordinal()] = 2;
        $SwitchMap$app$ixrivel$gallery$state$status$LoadStatus[LoadStatus.ON_SUCCESS.ordinal()] = 3;
        $SwitchMap$app$ixrivel$gallery$state$status$LoadStatus[LoadStatus.ON_USER_NAME_UPDATED.ordinal()] = 4;
        $SwitchMap$app$ixrivel$gallery$state$status$LoadStatus[LoadStatus.ON_VIEW_DESTROYED.ordinal()] = 5;
    }
}
