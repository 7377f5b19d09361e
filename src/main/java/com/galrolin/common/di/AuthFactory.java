package com.galrolin.common.di;

import app.firebase.PushTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Nothing is cached here, so every get() asks the module again.
 */
public final class AuthFactory implements Factory<PushTokenProvider> {
  private final AppModule module;

  public AuthFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PushTokenProvider get() {
    PushTokenProvider instance = provideInstance(module);
    return instance;
  }

  public static AuthFactory create(AppModule module) {
    return new AuthFactory(module);
  }

  public static PushTokenProvider provideInstance(AppModule module) {
    return provideAuth(module);
  }

  public static PushTokenProvider provideAuth(AppModule module) {
    return Preconditions.checkNotNull(module.provideFirebaseAuthService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
