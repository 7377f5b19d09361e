package com.galrolin.common.di;

import com.google.firebase.storage.c_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Nothing is cached here, so every get() asks the module again.
 */
public final class FirebaseStorageFactory implements Factory<c_2> {
  private final AppModule module;

  public FirebaseStorageFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public c_2 get() {
    c_2 instance = provideInstance(module);
    return instance;
  }

  public static FirebaseStorageFactory create(AppModule module) {
    return new FirebaseStorageFactory(module);
  }

  public static c_2 provideInstance(AppModule module) {
    return provideFirebaseStorage(module);
  }

  public static c_2 provideFirebaseStorage(AppModule module) {
    return Preconditions.checkNotNull(module.provideFirebaseStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
