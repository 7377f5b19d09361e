package app.di.media;

import app.location.event.PhotographerMainMapFragment;
import app.partner.ui.PartnerBottomSheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Despite the name, this provides a PartnerBottomSheet, built by the module's provideMarkerAdapter
 * from the map fragment.
 */
public final class AnalyticsTrackerFactory implements Factory<PartnerBottomSheet> {
  private final PhotographerMainModule module;

  private final Provider<PhotographerMainMapFragment> locationSourceProvider;

  public AnalyticsTrackerFactory(PhotographerMainModule module,
      Provider<PhotographerMainMapFragment> locationSourceProvider) {
    this.module = module;
    this.locationSourceProvider = locationSourceProvider;
  }

  public static AnalyticsTrackerFactory create(PhotographerMainModule module,
      Provider<PhotographerMainMapFragment> locationSourceProvider) {
    return new AnalyticsTrackerFactory(module, locationSourceProvider);
  }

  public static PartnerBottomSheet provideTracker(PhotographerMainModule module,
      Provider<PhotographerMainMapFragment> locationSourceProvider) {
    // The fragment is fetched from its provider on every call, and this class keeps no instance.
    return proxyTracker(module, locationSourceProvider.get());
  }

  public static PartnerBottomSheet proxyTracker(PhotographerMainModule instance,
      PhotographerMainMapFragment mapFragment) {
    // A null bottom sheet throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(instance.provideMarkerAdapter(mapFragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PartnerBottomSheet get() {
    return provideTracker(module, locationSourceProvider);
  }
}
