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
    return provideInstance(module);
  }

  public static AuthFactory create(AppModule module) {
    return new AuthFactory(module);
  }

  public static PushTokenProvider provideInstance(AppModule module) {
    return providePushTokenProvider(module);
  }

  public static PushTokenProvider providePushTokenProvider(AppModule module) {
    return Preconditions.checkNotNull(module.providePushTokenProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
