package app.di.media;

import app.location.event.PhotographerMainMapFragment;
import app.location.event.IxrivelRequestDialog;

import com.galrolin.common.rx.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Despite the name, this provides the ixrivel request dialog, built from the map fragment and
 * the event bus.
 */
public final class LocationTrackerFactory implements Factory<IxrivelRequestDialog> {
  private final PhotographerMainModule module;

  private final Provider<PhotographerMainMapFragment> locationSourceProvider;

  /**
   * Holds the EventBus, whatever the field name says.
   */
  private final Provider<EventBus> loggerProvider;

  public LocationTrackerFactory(PhotographerMainModule module,
      Provider<PhotographerMainMapFragment> locationSourceProvider,
      Provider<EventBus> loggerProvider) {
    this.module = module;
    this.locationSourceProvider = locationSourceProvider;
    this.loggerProvider = loggerProvider;
  }

  public static LocationTrackerFactory create(PhotographerMainModule module,
      Provider<PhotographerMainMapFragment> locationSourceProvider,
      Provider<EventBus> loggerProvider) {
    return new LocationTrackerFactory(module, locationSourceProvider, loggerProvider);
  }

  public static IxrivelRequestDialog provideTracker(PhotographerMainModule module,
      Provider<PhotographerMainMapFragment> locationSourceProvider,
      Provider<EventBus> loggerProvider) {
    // The fragment is resolved before the event bus, and both are fetched again on every call, so
    // each get() asks the module for a fresh dialog unless it reuses one.
    return proxyTracker(module, locationSourceProvider.get(), loggerProvider.get());
  }

  public static IxrivelRequestDialog proxyTracker(PhotographerMainModule instance,
      PhotographerMainMapFragment mapFragment, EventBus logger) {
    // A null dialog throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRequestDialog(mapFragment, logger), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IxrivelRequestDialog get() {
    return provideTracker(module, locationSourceProvider, loggerProvider);
  }
}
