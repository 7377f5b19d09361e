/*
 * Supplies AppModule's PushTokenProvider to the dependency graph. create builds a factory that
 * holds the module, and its get() goes through provideInstance to providePushTokenProvider, which
 * calls the module once for each request.
 */
package com.galrolin.common.di;

import app.firebase.PushTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Nothing is cached here, so every get() asks the module again.
 */
public final class PushTokenProviderFactory implements Factory<PushTokenProvider> {
  private final AppModule module;

  public PushTokenProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PushTokenProvider get() {
    return provideInstance(module);
  }

  public static PushTokenProviderFactory create(AppModule module) {
    return new PushTokenProviderFactory(module);
  }

  public static PushTokenProvider provideInstance(AppModule module) {
    return providePushTokenProvider(module);
  }

  public static PushTokenProvider providePushTokenProvider(AppModule module) {
    // A null from the module fails here with NullPointerException rather than being injected.
    return Preconditions.checkNotNull(module.providePushTokenProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
