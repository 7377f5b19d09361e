/*
 * Resolves AppSchedulers, EventBus and GetIxrivelDetailsUseCase, in that order, and passes them to
 * IxrivelModule.provideIxrivelDetailViewModelFactory. checkNotNull turns a null result into a
 * NullPointerException. create() just wraps the constructor.
 */
package app.core.features.user_gallery.di;

import app.ixrivel.di.IxrivelModule;
import app.ixrivel.domain.GetIxrivelDetailsUseCase;
import com.galrolin.common.rx.AppSchedulers;
import com.galrolin.common.rx.EventBus;
import user.ixrivel.detail.factory.IxrivelDetailViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the module for a new view-model factory on every get().
 */
public final class IxrivelModule_ProvideViewModelFactory implements Factory<IxrivelDetailViewModelFactory> {
  /**
   * A plain reference rather than a Provider, so one module instance serves all get() calls.
   */
  private final IxrivelModule module;

  private final Provider<AppSchedulers> schedulersProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GetIxrivelDetailsUseCase> useCaseProvider;

  public IxrivelModule_ProvideViewModelFactory(IxrivelModule module, Provider<AppSchedulers> schedulersProvider, Provider<EventBus> eventBusProvider, Provider<GetIxrivelDetailsUseCase> useCaseProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.eventBusProvider = eventBusProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public IxrivelDetailViewModelFactory get() {
    // If eventBusProvider throws, the schedulers are already resolved, the use case is not, and
    // the module is never called; a null from the module throws with the quoted message.
    return Preconditions.checkNotNull(module.provideIxrivelDetailViewModelFactory(schedulersProvider.get(), eventBusProvider.get(), useCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IxrivelModule_ProvideViewModelFactory create(IxrivelModule module, Provider<AppSchedulers> schedulersProvider, Provider<EventBus> eventBusProvider, Provider<GetIxrivelDetailsUseCase> useCaseProvider) {
    return new IxrivelModule_ProvideViewModelFactory(module, schedulersProvider, eventBusProvider, useCaseProvider);
  }
}
