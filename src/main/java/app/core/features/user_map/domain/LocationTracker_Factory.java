/*
 * Turns one LocationSource Provider into a source of LocationTracker objects, building a new
 * tracker from a fresh get() of that Provider each time get() is called.
 */
package app.core.features.user_map.domain;

import app.ixrivel.status.LocationTracker;
import com.galrolin.device.location.LocationSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new LocationTracker on every get(); whether its dependencies are shared depends on
 * their providers.
 */
public final class LocationTracker_Factory implements Factory<LocationTracker> {
  private final Provider<LocationSource> locationSourceProvider;

  /**
   * A null Provider is stored as is and fails only when get() calls it.
   */
  public LocationTracker_Factory(Provider<LocationSource> locationSourceProvider) {
    this.locationSourceProvider = locationSourceProvider;
  }

  @Override
  public LocationTracker get() {
    return new LocationTracker(locationSourceProvider.get());
  }

  public static LocationTracker_Factory create(Provider<LocationSource> locationSourceProvider) {
    return new LocationTracker_Factory(locationSourceProvider);
  }
}
