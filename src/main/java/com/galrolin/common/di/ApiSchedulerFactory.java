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
    CompositeDisposable instance = provideInstance(module);
    return instance;
  }

  public static ApiSchedulerFactory create(AppModule module) {
    return new ApiSchedulerFactory(module);
  }

  public static CompositeDisposable provideInstance(AppModule module) {
    return provideApiScheduler(module);
  }

  public static CompositeDisposable provideApiScheduler(AppModule module) {
    return Preconditions.checkNotNull(module.provideRxSchedulers(), "Cannot return null from a non-@Nullable @Provides method");   
  }
}
