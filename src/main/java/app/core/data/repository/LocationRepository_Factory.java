package app.core.data.repository;

import app.remote.SettingsRepository;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SettingsRepository on every get(); whether its dependencies are shared depends on
 * their providers.
 */
public final class LocationRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public LocationRepository_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public SettingsRepository get() {
    return new SettingsRepository(firestoreProvider.get());
  }

  public static LocationRepository_Factory create(Provider<FirebaseFirestore> firestoreProvider) {
    return new LocationRepository_Factory(firestoreProvider);
  }
}
