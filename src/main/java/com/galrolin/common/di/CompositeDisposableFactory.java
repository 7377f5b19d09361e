/*
 * Supplies a CompositeDisposable from AppModule, with get(), provideInstance and
 * provideCompositeDisposable forming one chain that ends in a null check.
 */
package com.galrolin.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Nothing is cached here, so every get() asks the module again.
 */
public final class CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final AppModule module;

  public CompositeDisposableFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposableFactory create(AppModule module) {
    return new CompositeDisposableFactory(module);
  }

  /**
   * Only forwards to provideCompositeDisposable; the module is not touched anywhere else.
   */
  public static CompositeDisposable provideInstance(AppModule module) {
    return provideCompositeDisposable(module);
  }

  /**
   * The welcome activity subcomponent calls this directly once per inject, so each injection gets
   * whatever the module returns on that call.
   */
  public static CompositeDisposable provideCompositeDisposable(AppModule module) {
    return Preconditions.checkNotNull(module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");   
  }
}
