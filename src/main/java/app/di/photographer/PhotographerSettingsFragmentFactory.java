/*
 * Lets the injector obtain the settings fragment from PhotographerMainModule through get(),
 * create() or the static provide method; every route ends in proxySettingsFragment, which calls
 * the module and rejects a null result.
 */
package app.di.photographer;

import app.settings.ui.PhotographerSettingsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the settings fragment from the module, which needs no inputs.
 */
public final class PhotographerSettingsFragmentFactory implements Factory<PhotographerSettingsFragment> {
  private final PhotographerMainModule module;

  public PhotographerSettingsFragmentFactory(PhotographerMainModule module) {
    this.module = module;
  }

  public static PhotographerSettingsFragmentFactory create(PhotographerMainModule module) {
    return new PhotographerSettingsFragmentFactory(module);
  }

  /**
   * No instance is cached here, so each call reaches the module again.
   */
  public static PhotographerSettingsFragment provideSettingsFragment(PhotographerMainModule module) {
    return proxySettingsFragment(module);
  }

  public static PhotographerSettingsFragment proxySettingsFragment(PhotographerMainModule instance) {
    // A null from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.provideSettingsFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PhotographerSettingsFragment get() {
    // Follows the same path as the static method, using the module stored at construction.
    return provideSettingsFragment(module);
  }
}
