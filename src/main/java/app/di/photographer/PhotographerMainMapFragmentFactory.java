/*
 * Supplies the map fragment to a Dagger graph. get() calls provideMapFragment, which calls
 * proxyMapFragment, which asks the module's provideMapsFragment with no arguments and null-checks
 * the result. The module is the only state held, and no fragment is cached here.
 */
package app.di.photographer;

import app.location.event.PhotographerMainMapFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the map fragment from the module, which needs no inputs.
 */
public final class PhotographerMainMapFragmentFactory implements Factory<PhotographerMainMapFragment> {
  private final PhotographerMainModule module;

  public PhotographerMainMapFragmentFactory(PhotographerMainModule module) {
    this.module = module;
  }

  /**
   * Static twin of the constructor.
   */
  public static PhotographerMainMapFragmentFactory create(PhotographerMainModule module) {
    return new PhotographerMainMapFragmentFactory(module);
  }

  public static PhotographerMainMapFragment provideMapFragment(PhotographerMainModule module) {
    return proxyMapFragment(module);
  }

  public static PhotographerMainMapFragment proxyMapFragment(PhotographerMainModule instance) {
    // A null from provideMapsFragment throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(instance.provideMapsFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PhotographerMainMapFragment get() {
    // Each call asks the module again, so whether callers share one fragment depends on the
    // module.
    return provideMapFragment(module);
  }
}
