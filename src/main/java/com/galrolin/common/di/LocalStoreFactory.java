package com.galrolin.common.di;

import com.galrolin.common.rx.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Nothing is cached here, so every get() asks the module again.
 */
public final class LocalStoreFactory implements Factory<EventBus> {
  private final AppModule module;

  public LocalStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideInstance(module);
  }

  public static LocalStoreFactory create(AppModule module) {
    return new LocalStoreFactory(module);
  }

  public static EventBus provideInstance(AppModule module) {
    return provideEventBus(module);
  }

  public static EventBus provideEventBus(AppModule module) {
    return Preconditions.checkNotNull(module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
