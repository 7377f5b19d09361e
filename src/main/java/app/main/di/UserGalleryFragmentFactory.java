/*
 * Supplies UserGalleryFragment by calling MainModule's provideUserGalleryFragment on every get().
 * It has no other dependencies and caches nothing. A null from the module becomes a
 * NullPointerException with the fixed message.
 */
package app.main.di;

import app.photolist.inject.UserGalleryFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserGalleryFragmentFactory implements Factory<UserGalleryFragment> {
  private final MainModule module;

  public UserGalleryFragmentFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public UserGalleryFragment get() {
    // Each call goes back to the module, so repeated get() calls return whatever the module
    // returns each time.
    return getUserGalleryFragment(module);
  }

  public static UserGalleryFragmentFactory create(MainModule module) {
    return new UserGalleryFragmentFactory(module);
  }

  public static UserGalleryFragment getUserGalleryFragment(MainModule module) {
    return provideUserGalleryFragment(module);
  }

  public static UserGalleryFragment provideUserGalleryFragment(MainModule module) {
    return Preconditions.checkNotNull(module.provideUserGalleryFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
