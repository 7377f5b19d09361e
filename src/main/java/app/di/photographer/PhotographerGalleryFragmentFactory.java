/*
 * Supplies a PhotographerGalleryFragment from PhotographerMainModule.provideGalleryFragment, which
 * takes no arguments, so the factory keeps only the module. get() goes through
 * provideGalleryFragment and proxyGalleryFragment, and proxyGalleryFragment throws
 * NullPointerException if the module returns null.
 */
package app.di.photographer;

import app.di.ixrivel.injection.PhotographerGalleryFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotographerGalleryFragmentFactory implements Factory<PhotographerGalleryFragment> {
  private final PhotographerMainModule module;

  public PhotographerGalleryFragmentFactory(PhotographerMainModule module) {
    this.module = module;
  }

  public static PhotographerGalleryFragmentFactory create(PhotographerMainModule module) {
    return new PhotographerGalleryFragmentFactory(module);
  }

  public static PhotographerGalleryFragment provideGalleryFragment(PhotographerMainModule module) {
    // With no dependencies to resolve, this only delegates to the proxy.
    return proxyGalleryFragment(module);
  }

  public static PhotographerGalleryFragment proxyGalleryFragment(PhotographerMainModule instance) {
    return Preconditions.checkNotNull(instance.provideGalleryFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PhotographerGalleryFragment get() {
    return provideGalleryFragment(module);
  }
}
