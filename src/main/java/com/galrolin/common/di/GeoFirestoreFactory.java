/*
 * Builds a GeoFirestore by first obtaining a FirebaseFirestore from the injected provider and then
 * handing it to AppModule.provideGeoFirestore. The provider is asked on each get call rather than
 * once at construction, so whether repeated calls share one Firestore depends on how that provider
 * is scoped.
 */
package com.galrolin.common.di;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.imperiumlabs.geofirestore.GeoFirestore;

public final class GeoFirestoreFactory implements Factory<GeoFirestore> {
  private final AppModule module;

  /**
   * Held as a Provider rather than an instance, so the Firestore is requested only when a
   * GeoFirestore is built.
   */
  private final Provider<FirebaseFirestore> firestoreProvider;

  public GeoFirestoreFactory(AppModule module, Provider<FirebaseFirestore> firestoreProvider) {
    this.module = module;
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public GeoFirestore get() {
    return provideInstance(module, firestoreProvider);
  }

  public static GeoFirestoreFactory create(AppModule module, Provider<FirebaseFirestore> firestoreProvider) {
    return new GeoFirestoreFactory(module, firestoreProvider);
  }

  /**
   * Resolves the Firestore dependency first; provideGeoFirestore can be called directly when a
   * Firestore is already at hand.
   */
  public static GeoFirestore provideInstance(AppModule module, Provider<FirebaseFirestore> firestoreProvider) {
    return provideGeoFirestore(module, firestoreProvider.get());
  }

  /**
   * Throws NullPointerException when module.provideGeoFirestore(firestore) returns null.
   */
  public static GeoFirestore provideGeoFirestore(AppModule module, FirebaseFirestore firestore) {
    return Preconditions.checkNotNull(module.provideGeoFirestore(firestore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
