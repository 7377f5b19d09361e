/*
 * Exposes AppModule.provideFirebaseFirestore as a Dagger Factory. Each get call asks the module
 * again, so whether one Firestore instance is shared depends on the module or on scoping outside
 * this class.
 */
package com.galrolin.common.di;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseFirestoreFactory implements Factory<FirebaseFirestore> {
  private final AppModule module;

  public FirebaseFirestoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseFirestore get() {
    return provideInstance(module);
  }

  public static FirebaseFirestoreFactory create(AppModule module) {
    return new FirebaseFirestoreFactory(module);
  }

  public static FirebaseFirestore provideInstance(AppModule module) {
    return provideFirebaseFirestore(module);
  }

  public static FirebaseFirestore provideFirebaseFirestore(AppModule module) {
    // A null from the module fails here rather than later, where the Firestore is injected.
    return Preconditions.checkNotNull(module.provideFirebaseFirestore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
