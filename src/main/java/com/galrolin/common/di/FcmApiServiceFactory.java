/*
 * Hands out the FcmApiService built by AppModule.provideFcmApiService through Dagger's Factory
 * interface, which is also a Provider; get, provideInstance and provideFcmApiService form a
 * straight chain with no caching here.
 */
package com.galrolin.common.di;

import com.galrolin.data.api.FcmApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FcmApiServiceFactory implements Factory<FcmApiService> {
  private final AppModule module;

  public FcmApiServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FcmApiService get() {
    return provideInstance(module);
  }

  /**
   * Equivalent to the constructor; either one only stores the module.
   */
  public static FcmApiServiceFactory create(AppModule module) {
    return new FcmApiServiceFactory(module);
  }

  public static FcmApiService provideInstance(AppModule module) {
    return provideFcmApiService(module);
  }

  public static FcmApiService provideFcmApiService(AppModule module) {
    return Preconditions.checkNotNull(module.provideFcmApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
