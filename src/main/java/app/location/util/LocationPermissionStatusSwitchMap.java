/*
 * Gives each of the four LocationPermissionStatus constants a case number from 1 to 4, filled once
 * in the static block at class load. Switches over a status can then look up the entry at its
 * ordinal.
 */
package app.location.util;

import com.galrolin.device.location.LocationPermissionStatus;

// Case table for switch statements over LocationPermissionStatus.
public final class LocationPermissionStatusSwitchMap {
    /**
     * Sized from values().length. A constant added to the enum but not listed below reads as 0 and
     * matches no numbered case.
     */
    public static final int[] $SwitchMap$com$galrolin$device$location$LocationPermissionStatus = new int[LocationPermissionStatus.values().length];

    static {
        $SwitchMap$com$galrolin$device$location$LocationPermissionStatus[LocationPermissionStatus.ENABLED.ordinal()] = 1;
        $SwitchMap$com$galrolin$device$location$LocationPermissionStatus[LocationPermissionStatus.MISSING_PERMISSION.ordinal()] = 2;
        $SwitchMap$com$galrolin$device$location$LocationPermissionStatus[LocationPermissionStatus.NEVER_ASK_AGAIN.ordinal()] = 3;
        $SwitchMap$com$galrolin$device$location$LocationPermissionStatus[LocationPermissionStatus.DISABLED.ordinal()] = 4;
    }
}
