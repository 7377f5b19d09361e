/*
 * Holds int tables that turn enum constants into small case numbers, so a switch can branch on an
 * int looked up by ordinal(). There is one table for UserMainSettingsStateType and one for
 * SettingsRecyclerViewRowType. Both arrays are sized from values().length and filled in the static
 * initializer when the class is first used, so they follow the enums' current order and count.
 */
package app.photographer.ui;

import app.photographer.events.UserMainSettingsStateType;
import com.galrolin.data.models.rows.SettingsRecyclerViewRowType;

// Ordinal lookup tables for switches over UserMainSettingsStateType and SettingsRecyclerViewRowType.
public final class ViewSwitchMaps {
  /**
   * Indexed by UserMainSettingsStateType.ordinal(). The six states listed map to 1 through 6. Any other
   * state stays 0 and lands in a switch's default branch.
   */
  public static final int[] $SwitchMap$app$photographer$events$UserMainSettingsStateType = new int[UserMainSettingsStateType.values().length];
  /**
   * This table is assigned once in the static block. The five row types listed there map to 1
   * through 5. Any other row type reads 0, because a new int array starts filled with zeros.
   */
  public static final int[] $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType;

  static {
    // Case numbers follow the order of these lines, not the enum's order. For example,
    // NAVIGATE_TO_PHOTOGRAPHER_MAIN_ACTIVITY gets 1 whatever its ordinal is.
    $SwitchMap$app$photographer$events$UserMainSettingsStateType[UserMainSettingsStateType.NAVIGATE_TO_PHOTOGRAPHER_MAIN_ACTIVITY.ordinal()] = 1;
    $SwitchMap$app$photographer$events$UserMainSettingsStateType[UserMainSettingsStateType.ON_ERROR.ordinal()] = 2;
    $SwitchMap$app$photographer$events$UserMainSettingsStateType[UserMainSettingsStateType.NAVIGATE_TO_PHOTOGRAPHER_WAITING_CONFIRMATION_ACTIVITY.ordinal()] = 3;
    $SwitchMap$app$photographer$events$UserMainSettingsStateType[UserMainSettingsStateType.LOADING.ordinal()] = 4;
    $SwitchMap$app$photographer$events$UserMainSettingsStateType[UserMainSettingsStateType.ON_INVITE_FRIENDS.ordinal()] = 5;
    $SwitchMap$app$photographer$events$UserMainSettingsStateType[UserMainSettingsStateType.ON_NUMBER_OF_FREE_PHOTOSESSIONS_FETCHED.ordinal()] = 6;
    $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType = new int[SettingsRecyclerViewRowType.values().length];
    $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType[SettingsRecyclerViewRowType.MY_PROFILE.ordinal()] = 1;
    $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType[SettingsRecyclerViewRowType.BECOME_PHOTOGRAPHER.ordinal()] = 2;
    $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType[SettingsRecyclerViewRowType.EXPLORE_PARTNERS.ordinal()] = 3;
    $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType[SettingsRecyclerViewRowType.TERMS_AND_CONDITIONS.ordinal()] = 4;
    $SwitchMap$com$galrolin$data$models$rows$SettingsRecyclerViewRowType[SettingsRecyclerViewRowType.INVITE_FRIENDS.ordinal()] = 5;
  }
}
