/*
 * Supplies UserSettingsFragment from MainModule's provideUserSettingsFragment each time get() is
 * called. It takes no dependencies and caches nothing. A null from the module is turned into a
 * NullPointerException carrying the fixed message.
 */
package app.main.di;

import app.photographer.ui.UserSettingsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSettingsFragmentFactory implements Factory<UserSettingsFragment> {
  private final MainModule module;

  public UserSettingsFragmentFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public UserSettingsFragment get() {
    return getUserSettingsFragment(module);
  }

  public static UserSettingsFragmentFactory create(MainModule module) {
    return new UserSettingsFragmentFactory(module);
  }

  public static UserSettingsFragment getUserSettingsFragment(MainModule module) {
    // Only passes through; the null check happens in provideUserSettingsFragment.
    return provideUserSettingsFragment(module);
  }

  public static UserSettingsFragment provideUserSettingsFragment(MainModule module) {
    return Preconditions.checkNotNull(module.provideUserSettingsFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
