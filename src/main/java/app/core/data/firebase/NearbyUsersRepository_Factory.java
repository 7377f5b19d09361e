/*
 * Resolves a GeoFirestore provider and then a SettingsRepository provider, and passes both
 * positionally to the NearbyUsersRepository constructor. Nothing is checked for null, and nothing
 * is kept between calls. create() only forwards its arguments to the constructor.
 */
package app.core.data.firebase;

import app.firebase.NearbyUsersRepository;
import app.remote.SettingsRepository;
import org.imperiumlabs.geofirestore.GeoFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new NearbyUsersRepository on every get(); whether its dependencies are shared depends on
 * their providers.
 */
public final class NearbyUsersRepository_Factory implements Factory<NearbyUsersRepository> {
  private final Provider<GeoFirestore> geoFirestoreProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public NearbyUsersRepository_Factory(Provider<GeoFirestore> geoFirestoreProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    this.geoFirestoreProvider = geoFirestoreProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public NearbyUsersRepository get() {
    // Arguments evaluate left to right, so if the GeoFirestore provider throws, the settings
    // provider is never asked.
    return new NearbyUsersRepository(geoFirestoreProvider.get(), settingsRepositoryProvider.get());
  }

  public static NearbyUsersRepository_Factory create(Provider<GeoFirestore> geoFirestoreProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    return new NearbyUsersRepository_Factory(geoFirestoreProvider, settingsRepositoryProvider);
  }
}
