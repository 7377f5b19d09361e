/*
 * Supplies UserMapsFragment by calling MainModule's provideUserMapsFragment on each get(), with no
 * dependencies and no caching. A null result from the module raises a NullPointerException with
 * the fixed message.
 */
package app.main.di;

import app.ixrivel.dialog.UserMapsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserMapsFragmentFactory implements Factory<UserMapsFragment> {
  private final MainModule module;

  public UserMapsFragmentFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public UserMapsFragment get() {
    // Each get() produces whatever the module returns at that moment.
    return getUserMapsFragment(module);
  }

  public static UserMapsFragmentFactory create(MainModule module) {
    return new UserMapsFragmentFactory(module);
  }

  public static UserMapsFragment getUserMapsFragment(MainModule module) {
    return provideUserMapsFragment(module);
  }

  public static UserMapsFragment provideUserMapsFragment(MainModule module) {
    return Preconditions.checkNotNull(module.provideUserMapsFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
