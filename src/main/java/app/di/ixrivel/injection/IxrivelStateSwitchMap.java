package app.di.ixrivel.injection;

import app.photographer.gallery.state.type.LoadState;

// Switch case indexes for the gallery states, keyed by ordinal.
public final class IxrivelStateSwitchMap {
  /**
   * Sized from the enum, so new constants always fit. Unlisted states stay 0, which is distinct
   * from the listed values 1 to 3.
   */
  public static final int[] STATE_SWITCH_MAP = new int[LoadState.values().length];

  static {
    STATE_SWITCH_MAP[LoadState.LOADING.ordinal()] = 1;
    STATE_SWITCH_MAP[LoadState.ON_ERROR.ordinal()] = 2;
    STATE_SWITCH_MAP[LoadState.ON_PHOTOSESSIONS_UPDATED.ordinal()] = 3;
  }
}
