/*
 * Supplies a FusedLocationProviderClient built by
 * PhotographerMainMapModule.provideFusedLocationClient from the map fragment. get() hands the
 * module and fragment provider to provideClient, which resolves the fragment and calls
 * proxyClient. proxyClient calls the module and throws NullPointerException when the client comes
 * back null.
 */
package app.di.media;

import app.location.event.PhotographerMainMapFragment;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationClientFactory implements Factory<FusedLocationProviderClient> {
  private final PhotographerMainMapModule module;

  private final Provider<PhotographerMainMapFragment> mapFragmentProvider;

  public LocationClientFactory(PhotographerMainMapModule module,
      Provider<PhotographerMainMapFragment> mapFragmentProvider) {
    this.module = module;
    this.mapFragmentProvider = mapFragmentProvider;
  }

  public static LocationClientFactory create(PhotographerMainMapModule module,
      Provider<PhotographerMainMapFragment> mapFragmentProvider) {
    return new LocationClientFactory(module, mapFragmentProvider);
  }

  public static FusedLocationProviderClient provideClient(PhotographerMainMapModule module,
      Provider<PhotographerMainMapFragment> mapFragmentProvider) {
    // The fragment is fetched from its provider only here, on each request, not when the factory
    // is created.
    return proxyClient(module, mapFragmentProvider.get());
  }

  public static FusedLocationProviderClient proxyClient(PhotographerMainMapModule instance,
      PhotographerMainMapFragment mapFragment) {
    return Preconditions.checkNotNull(instance.provideFusedLocationClient(mapFragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideClient(module, mapFragmentProvider);
  }
}
