/*
 * Wraps AppModule.provideFirebaseStorage in a Dagger Factory whose get, provideInstance and
 * provideFirebaseStorage calls all end at the module. The static methods let a caller that already
 * holds the module skip creating a Factory.
 */
package com.galrolin.common.di;

import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseStorageFactory implements Factory<FirebaseStorage> {
  /**
   * The only state, fixed at construction and read on each get.
   */
  private final AppModule module;

  public FirebaseStorageFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseStorage get() {
    return provideInstance(module);
  }

  public static FirebaseStorageFactory create(AppModule module) {
    return new FirebaseStorageFactory(module);
  }

  public static FirebaseStorage provideInstance(AppModule module) {
    return provideFirebaseStorage(module);
  }

  public static FirebaseStorage provideFirebaseStorage(AppModule module) {
    return Preconditions.checkNotNull(module.provideFirebaseStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
