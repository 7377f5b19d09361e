package com.galrolin.common.di;

import com.google.firebase.firestore.o;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Nothing is cached here, so every get() asks the module again.
 */
public final class FirebaseFirestoreFactory implements Factory<o> {
  private final AppModule module;

  public FirebaseFirestoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public o get() {
    o instance = provideInstance(module);
    return instance;
  }

  public static FirebaseFirestoreFactory create(AppModule module) {
    return new FirebaseFirestoreFactory(module);
  }

  public static o provideInstance(AppModule module) {
    return provideFirebaseFirestore(module);
  }

  public static o provideFirebaseFirestore(AppModule module) {
    return Preconditions.checkNotNull(module.provideFirebaseFirestore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
