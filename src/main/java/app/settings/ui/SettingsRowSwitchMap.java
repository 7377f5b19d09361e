/*
 * Holds two ordinal-indexed tables that map constants to case numbers: SettingsStateType values to
 * 1 through 4, and SettingsRecyclerViewRowType values to 1 through 5. Constants that are not
 * assigned keep 0 and match no case. For example, the INVITE_FRIENDS row maps to 5 and the
 * ON_INVITE_FRIENDS_TAPPED state maps to 4.
 */
package app.settings.ui;

import photographer.settings.state.type.SettingsStateType;
import com.galrolin.data.models.rows.SettingsRecyclerViewRowType;

// Ordinal lookup tables used when switching over SettingsStateType and SettingsRecyclerViewRowType.
public final class SettingsRowSwitchMap {
    /**
     * One slot per SettingsStateType constant, and only four constants receive a nonzero case.
     */
    public static final int[] $SwitchMap$photographer$settings$state$type$SettingsStateType = new int[SettingsStateType.values().length];
    /**
     * A blank final field, created and filled inside the static block after the state table.
     */
    public static final int[] $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType;

    static {
        $SwitchMap$photographer$settings$state$type$SettingsStateType[SettingsStateType.NAVIGATE_TO_USER_MAIN_ACTIVITY.ordinal()] = 1;
        $SwitchMap$photographer$settings$state$type$SettingsStateType[SettingsStateType.ON_ERROR.ordinal()] = 2;
        $SwitchMap$photographer$settings$state$type$SettingsStateType[SettingsStateType.LOADING.ordinal()] = 3;
        $SwitchMap$photographer$settings$state$type$SettingsStateType[SettingsStateType.ON_INVITE_FRIENDS_TAPPED.ordinal()] = 4;
        // Sized from SettingsRecyclerViewRowType.values(), so each row type ordinal has a slot
        // even if it gets no case.
        $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType = new int[SettingsRecyclerViewRowType.values().length];
        $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType[SettingsRecyclerViewRowType.MY_PROFILE.ordinal()] = 1;
        $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType[SettingsRecyclerViewRowType.BECOME_PHOTOGRAPHER.ordinal()] = 2;
        $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType[SettingsRecyclerViewRowType.EXPLORE_PARTNERS.ordinal()] = 3;
        $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType[SettingsRecyclerViewRowType.TERMS_AND_CONDITIONS.ordinal()] = 4;
        $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType[SettingsRecyclerViewRowType.INVITE_FRIENDS.ordinal()] = 5;
    }
}
