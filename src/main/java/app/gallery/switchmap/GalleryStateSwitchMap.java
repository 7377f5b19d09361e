/*
 * Holds three ordinal-indexed tables that turn a LoadStatus into a case number for three different
 * switches. Each table has one slot per LoadStatus constant, and any constant that is not assigned
 * keeps 0, which matches no case. For example, ON_VIEW_DESTROYED maps to 1, 3 and 1 in the three
 * tables, while LOADING maps to 0 in all of them.
 */
package app.gallery.switchmap;

import app.ixrivel.gallery.state.status.LoadStatus;

// Ordinal lookup tables used by three separate switches over LoadStatus.
public final class GalleryStateSwitchMap {
    public static final int[] $SwitchMap$app$ixrivel$gallery$state$status$LoadStatus = new int[LoadStatus.values().length];
    public static final int[] $SwitchMap$app$ixrivel$gallery$state$status$LoadStatus$;
    public static final int[] $SwitchMap$app$ixrivel$gallery$state$status$LoadStatus$$;

    static {
        $SwitchMap$app$ixrivel$gallery$state$status$LoadStatus[LoadStatus.ON_VIEW_DESTROYED.ordinal()] = 1;
        // The second and third final arrays are created only inside this block, each sized again
        // from LoadStatus.values().
        $SwitchMap$app$ixrivel$gallery$state$status$LoadStatus$ = new int[LoadStatus.values().length];
        $SwitchMap$app$ixrivel$gallery$state$status$LoadStatus$[LoadStatus.ON_SUCCESS.ordinal()] = 1;
        $SwitchMap$app$ixrivel$gallery$state$status$LoadStatus$[LoadStatus.ON_USER_NAME_UPDATED.ordinal()] = 2;
        $SwitchMap$app$ixrivel$gallery$state$status$LoadStatus$[LoadStatus.ON_VIEW_DESTROYED.ordinal()] = 3;
        $SwitchMap$app$ixrivel$gallery$state$status$LoadStatus$$ = new int[LoadStatus.values().length];
        $SwitchMap$app$ixrivel$gallery$state$status$LoadStatus$$[LoadStatus.ON_VIEW_DESTROYED.ordinal()] = 1;
        $SwitchMap$app$ixrivel$gallery$state$status$LoadStatus$$[LoadStatus.ON_USER_NAME_UPDATED.ordinal()] = 2;
    }
}
