package app.di.media;

import app.location.event.PhotographerMainMapFragment;

import com.google.android.gms.location.b_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a location client that the map module builds from the map fragment, so the fragment
 * must be obtainable before this is requested.
 */
public final class LocationClientFactory implements Factory<b_2> {
  private final PhotographerMapModule module;

  private final Provider<PhotographerMainMapFragment> locationSourceProvider;

  public LocationClientFactory(PhotographerMapModule module,
      Provider<PhotographerMainMapFragment> locationSourceProvider) {
    this.module = module;
    this.locationSourceProvider = locationSourceProvider;
  }

  public static LocationClientFactory create(PhotographerMapModule module,
      Provider<PhotographerMainMapFragment> locationSourceProvider) {
    return new LocationClientFactory(module, locationSourceProvider);
  }

  public static b_2 provideClient(PhotographerMapModule module,
      Provider<PhotographerMainMapFragment> locationSourceProvider) {
    // The fragment is fetched on every call, and nothing is cached here.
    return proxyClient(module, locationSourceProvider.get());
  }

  public static b_2 proxyClient(PhotographerMapModule instance,
      PhotographerMainMapFragment mapFragment) {
    // A null client throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLocationClient(mapFragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public b_2 get() {
    return provideClient(module, locationSourceProvider);
  }
}
