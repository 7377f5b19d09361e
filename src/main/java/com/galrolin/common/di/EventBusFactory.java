/*
 * Supplies AppModule's EventBus to the dependency graph: get() and the static provideInstance both
 * lead to provideEventBus, which calls the module and rejects a null result.
 */
package com.galrolin.common.di;

import com.galrolin.common.rx.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Nothing is cached here, so every get() asks the module again.
 */
public final class EventBusFactory implements Factory<EventBus> {
  private final AppModule module;

  public EventBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideInstance(module);
  }

  public static EventBusFactory create(AppModule module) {
    return new EventBusFactory(module);
  }

  public static EventBus provideInstance(AppModule module) {
    return provideEventBus(module);
  }

  public static EventBus provideEventBus(AppModule module) {
    // A null from the module throws NullPointerException with this message, so it never reaches
    // consumers.
    return Preconditions.checkNotNull(module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
