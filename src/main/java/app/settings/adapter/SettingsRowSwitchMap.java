/*
 * Holds three ordinal-indexed case tables for SettingsRecyclerViewRowType, all built in one static
 * block when the class loads. The first gives five row types the numbers 1 to 5. The other two
 * each mark only INVITE_FRIENDS, with 1, and leave every other type at 0, which fits a switch
 * whose only numbered case is that row.
 */
package app.settings.adapter;

import com.galrolin.data.models.rows.SettingsRecyclerViewRowType;

// Case tables for switch statements over SettingsRecyclerViewRowType.
public final class SettingsRowSwitchMap {
    public static final int[] $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType = new int[SettingsRecyclerViewRowType.values().length];
    /**
     * Final with no initializer, so it must be assigned exactly once inside the static block
     * below.
     */
    public static final int[] $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType$;
    public static final int[] $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType$$;

    static {
        $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType[SettingsRecyclerViewRowType.MY_PROFILE.ordinal()] = 1;
        $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType[SettingsRecyclerViewRowType.BECOME_PHOTOGRAPHER.ordinal()] = 2;
        $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType[SettingsRecyclerViewRowType.EXPLORE_PARTNERS.ordinal()] = 3;
        $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType[SettingsRecyclerViewRowType.TERMS_AND_CONDITIONS.ordinal()] = 4;
        $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType[SettingsRecyclerViewRowType.INVITE_FRIENDS.ordinal()] = 5;
        // The allocation must come before the write on the next line, because Java does not allow
        // a final field to be read before it is definitely assigned.
        $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType$ = new int[SettingsRecyclerViewRowType.values().length];
        $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType$[SettingsRecyclerViewRowType.INVITE_FRIENDS.ordinal()] = 1;
        $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType$$ = new int[SettingsRecyclerViewRowType.values().length];
        $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType$$[SettingsRecyclerViewRowType.INVITE_FRIENDS.ordinal()] = 1;
    }
}
