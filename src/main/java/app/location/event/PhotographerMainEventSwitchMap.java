/*
 * Maps each PhotographerMainEvent constant to a fixed case number from 1 to 11, so a switch can
 * branch on a stable int instead of the enum's raw ordinal. The static block fills the single
 * table once, when the class first loads. A switch then reads the entry at event.ordinal() and
 * dispatches on that value.
 */
package app.location.event;

import app.ixrivel.state.action.PhotographerMainEvent;

// Case table for switch statements over PhotographerMainEvent.
public final class PhotographerMainEventSwitchMap {
    /**
     * Sized from values().length so every ordinal is a valid index. Any constant not assigned
     * below keeps the default 0, which matches no numbered case and so falls to a switch's default
     * branch.
     */
    public static final int[] $SwitchMap$app$ixrivel$state$action$PhotographerMainEvent = new int[PhotographerMainEvent.values().length];

    static {
        // Numbers follow this listing order, not the enum's declaration order. For example,
        // ON_ERROR always reads as 2 wherever it sits in the enum, because the lookup goes through
        // its current ordinal at run time.
        $SwitchMap$app$ixrivel$state$action$PhotographerMainEvent[PhotographerMainEvent.ON_MY_LOCATION_UPDATED.ordinal()] = 1;
        $SwitchMap$app$ixrivel$state$action$PhotographerMainEvent[PhotographerMainEvent.ON_ERROR.ordinal()] = 2;
        $SwitchMap$app$ixrivel$state$action$PhotographerMainEvent[PhotographerMainEvent.ON_USER_DENIED_LOCATION_PERMISSION.ordinal()] = 3;
        $SwitchMap$app$ixrivel$state$action$PhotographerMainEvent[PhotographerMainEvent.ON_NEVER_ASK_AGAIN_SELECTED_FOR_LOCATION.ordinal()] = 4;
        $SwitchMap$app$ixrivel$state$action$PhotographerMainEvent[PhotographerMainEvent.ON_PARTNERS_UPDATED.ordinal()] = 5;
        $SwitchMap$app$ixrivel$state$action$PhotographerMainEvent[PhotographerMainEvent.ON_IXRIVEL_STATUS_CHANGED.ordinal()] = 6;
        $SwitchMap$app$ixrivel$state$action$PhotographerMainEvent[PhotographerMainEvent.ON_CONTACT_USER.ordinal()] = 7;
        $SwitchMap$app$ixrivel$state$action$PhotographerMainEvent[PhotographerMainEvent.LOADING.ordinal()] = 8;
        $SwitchMap$app$ixrivel$state$action$PhotographerMainEvent[PhotographerMainEvent.ON_NAVIGATE_TO_USER.ordinal()] = 9;
        $SwitchMap$app$ixrivel$state$action$PhotographerMainEvent[PhotographerMainEvent.ON_PHOTOGRAPHER_IS_ONLINE.ordinal()] = 10;
        $SwitchMap$app$ixrivel$state$action$PhotographerMainEvent[PhotographerMainEvent.ON_PHOTOGRAPHER_IS_OFFLINE.ordinal()] = 11;
    }
}
