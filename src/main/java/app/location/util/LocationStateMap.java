package app.location.util;

import com.galrolin.device.location.LocationStatus;

// Case table for switch statements over LocationStatus.
public final class LocationStateMap {
    /**
     * Indexed by ordinal. Constants not set below stay 0, which a switch using this table treats
     * as its default branch.
     */
    public static final int[] $SwitchMap$com$galrolin$device$location$LocationStatus = new int[LocationStatus.values().length];

    static {
        $SwitchMap$com$galrolin$device$location$LocationStatus[LocationStatus.ENABLED.ordinal()] = 1;
        $SwitchMap$com$galrolin$device$location$LocationStatus[LocationStatus.MISSING_PERMISSION.ordinal()] = 2;
        $SwitchMap$com$galrolin$device$location$LocationStatus[LocationStatus.NEVER_ASK_AGAIN.ordinal()] = 3;
        $SwitchMap$com$galrolin$device$location$LocationStatus[LocationStatus.DISABLED.ordinal()] = 4;
    }
}
