/*
 * Produces an IxrivelRequestDialog through PhotographerMainMapModule.provideRequestDialog, which
 * takes the map fragment and the EventBus. get() forwards the module and both providers to
 * provideRequestDialog. That method resolves the fragment, then the bus, and passes them to
 * proxyRequestDialog. proxyRequestDialog calls the module and throws NullPointerException if the
 * dialog is null.
 */
package app.di.media;

import app.location.event.PhotographerMainMapFragment;
import app.location.event.IxrivelRequestDialog;

import com.galrolin.common.rx.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the ixrivel request dialog, built from the map fragment and the event bus.
 */
public final class IxrivelRequestDialogFactory implements Factory<IxrivelRequestDialog> {
  private final PhotographerMainMapModule module;

  private final Provider<PhotographerMainMapFragment> mapFragmentProvider;

  /**
   * Holds the EventBus.
   */
  private final Provider<EventBus> eventBusProvider;

  public IxrivelRequestDialogFactory(PhotographerMainMapModule module,
      Provider<PhotographerMainMapFragment> mapFragmentProvider,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.mapFragmentProvider = mapFragmentProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static IxrivelRequestDialogFactory create(PhotographerMainMapModule module,
      Provider<PhotographerMainMapFragment> mapFragmentProvider,
      Provider<EventBus> eventBusProvider) {
    return new IxrivelRequestDialogFactory(module, mapFragmentProvider, eventBusProvider);
  }

  public static IxrivelRequestDialog provideRequestDialog(PhotographerMainMapModule module,
      Provider<PhotographerMainMapFragment> mapFragmentProvider,
      Provider<EventBus> eventBusProvider) {
    // Both providers are read on each call, so the factory holds no resolved fragment or bus
    // between requests.
    return proxyRequestDialog(module, mapFragmentProvider.get(), eventBusProvider.get());
  }

  public static IxrivelRequestDialog proxyRequestDialog(PhotographerMainMapModule instance,
      PhotographerMainMapFragment mapFragment, EventBus eventBus) {
    // This static proxy can be called directly with an already resolved fragment and bus, skipping
    // the providers.
    return Preconditions.checkNotNull(instance.provideRequestDialog(mapFragment, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IxrivelRequestDialog get() {
    return provideRequestDialog(module, mapFragmentProvider, eventBusProvider);
  }
}
