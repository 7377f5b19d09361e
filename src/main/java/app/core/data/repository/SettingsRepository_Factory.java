/*
 * Passes a resolved FirebaseFirestore to the SettingsRepository constructor on each get(), without
 * a null check. create() wraps the constructor.
 */
package app.core.data.repository;

import app.remote.SettingsRepository;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SettingsRepository on every get(); whether its dependencies are shared depends on
 * their providers.
 */
public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public SettingsRepository_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public SettingsRepository get() {
    // A failing provider stops get() before construction.
    return new SettingsRepository(firestoreProvider.get());
  }

  public static SettingsRepository_Factory create(Provider<FirebaseFirestore> firestoreProvider) {
    return new SettingsRepository_Factory(firestoreProvider);
  }
}
