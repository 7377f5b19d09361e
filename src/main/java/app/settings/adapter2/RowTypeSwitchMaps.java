/*
 * Provides three int tables over SettingsRecyclerViewRowType, indexed by ordinal. All three are
 * sized to values().length and filled in the static initializer on first use. The first table
 * gives MY_PROFILE through INVITE_FRIENDS the case numbers 1 to 5. The two suffixed tables mark
 * only INVITE_FRIENDS, with 1, and leave every other row type at 0.
 */
package app.settings.adapter2;

import com.galrolin.data.models.rows.SettingsRecyclerViewRowType;

// Ordinal lookup tables for switches over SettingsRecyclerViewRowType.
public final class RowTypeSwitchMaps {
  /**
   * Row types not named in the static block read 0 and so fall to a switch's default branch. The
   * numbering matches the same-named table in ViewSwitchMaps.
   */
  public static final int[] $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType = new int[SettingsRecyclerViewRowType.values().length];
  public static final int[] $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType$;
  public static final int[] $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType$$;

  static {
    $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType[SettingsRecyclerViewRowType.MY_PROFILE.ordinal()] = 1;
    $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType[SettingsRecyclerViewRowType.BECOME_PHOTOGRAPHER.ordinal()] = 2;
    $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType[SettingsRecyclerViewRowType.EXPLORE_PARTNERS.ordinal()] = 3;
    $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType[SettingsRecyclerViewRowType.TERMS_AND_CONDITIONS.ordinal()] = 4;
    $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType[SettingsRecyclerViewRowType.INVITE_FRIENDS.ordinal()] = 5;
    $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType$ = new int[SettingsRecyclerViewRowType.values().length];
    // A lookup in this table yields 1 only for INVITE_FRIENDS, so a switch over it can only tell
    // that row apart from all the others.
    $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType$[SettingsRecyclerViewRowType.INVITE_FRIENDS.ordinal()] = 1;
    $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType$$ = new int[SettingsRecyclerViewRowType.values().length];
    $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType$$[SettingsRecyclerViewRowType.INVITE_FRIENDS.ordinal()] = 1;
  }
}
