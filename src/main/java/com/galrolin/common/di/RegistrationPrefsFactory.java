/*
 * Supplies AppModule's RegistrationPrefs to the dependency graph. Callers with a module can use
 * the static methods directly, while get() on a factory from create or the constructor reaches the
 * same module call through provideInstance.
 */
package com.galrolin.common.di;

import app.prefs.RegistrationPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Nothing is cached here, so every get() asks the module again.
 */
public final class RegistrationPrefsFactory implements Factory<RegistrationPrefs> {
  private final AppModule module;

  public RegistrationPrefsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RegistrationPrefs get() {
    return provideInstance(module);
  }

  public static RegistrationPrefsFactory create(AppModule module) {
    return new RegistrationPrefsFactory(module);
  }

  public static RegistrationPrefs provideInstance(AppModule module) {
    return provideRegistrationPrefs(module);
  }

  public static RegistrationPrefs provideRegistrationPrefs(AppModule module) {
    // A null result throws NullPointerException here, so consumers never receive null.
    return Preconditions.checkNotNull(module.provideRegistrationPrefs(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
