package com.galrolin.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import e.b.a0.a_2;

/**
 * Nothing is cached here, so every get() asks the module again.
 */
public final class ApiSchedulerFactory implements Factory<a_2> {
  private final AppModule module;

  public ApiSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public a_2 get() {
    a_2 instance = provideInstance(module);
    return instance;
  }

  public static ApiSchedulerFactory create(AppModule module) {
    return new ApiSchedulerFactory(module);
  }

  public static a_2 provideInstance(AppModule module) {
    return provideApiScheduler(module);
  }

  public static a_2 provideApiScheduler(AppModule module) {
    return Preconditions.checkNotNull(module.provideRxSchedulers(), "Cannot return null from a non-@Nullable @Provides method");   
  }
}
