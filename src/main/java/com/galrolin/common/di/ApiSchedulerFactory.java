package com.galrolin.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Nothing is cached here, so every get() asks the module again.
 */
public final class ApiSchedulerFactory implements Factory<CompositeDisposable> {
  private final AppModule module;

  public ApiSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static ApiSchedulerFactory create(AppModule module) {
    return new ApiSchedulerFactory(module);
  }

  public static CompositeDisposable provideInstance(AppModule module) {
    return provideCompositeDisposable(module);
  }

  public static CompositeDisposable provideCompositeDisposable(AppModule module) {
    return Preconditions.checkNotNull(module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");   
  }
}
