/*
 * get() forwards the stored module and fragment provider to provideBottomSheet, which resolves the
 * fragment and calls proxyBottomSheet. proxyBottomSheet runs the module method and throws
 * NullPointerException if it returns null. The static pair lets a caller skip an instance and pass
 * either the provider or the resolved fragment.
 */
package app.di.media;

import app.location.event.PhotographerMainMapFragment;
import app.partner.ui.PartnerBottomSheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a PartnerBottomSheet, built by the module's providePartnerBottomSheet from the map
 * fragment.
 */
public final class PhotographerPartnerBottomSheetFactory implements Factory<PartnerBottomSheet> {
  private final PhotographerMainMapModule module;

  private final Provider<PhotographerMainMapFragment> mapFragmentProvider;

  public PhotographerPartnerBottomSheetFactory(PhotographerMainMapModule module,
      Provider<PhotographerMainMapFragment> mapFragmentProvider) {
    this.module = module;
    this.mapFragmentProvider = mapFragmentProvider;
  }

  public static PhotographerPartnerBottomSheetFactory create(PhotographerMainMapModule module,
      Provider<PhotographerMainMapFragment> mapFragmentProvider) {
    return new PhotographerPartnerBottomSheetFactory(module, mapFragmentProvider);
  }

  public static PartnerBottomSheet provideBottomSheet(PhotographerMainMapModule module,
      Provider<PhotographerMainMapFragment> mapFragmentProvider) {
    // The fragment is looked up on every call, so repeated get() calls each go back through the
    // provider and the module.
    return proxyBottomSheet(module, mapFragmentProvider.get());
  }

  public static PartnerBottomSheet proxyBottomSheet(PhotographerMainMapModule instance,
      PhotographerMainMapFragment mapFragment) {
    return Preconditions.checkNotNull(instance.providePartnerBottomSheet(mapFragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PartnerBottomSheet get() {
    return provideBottomSheet(module, mapFragmentProvider);
  }
}
