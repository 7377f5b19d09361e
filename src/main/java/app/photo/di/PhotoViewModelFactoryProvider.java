/*
 * Builds a PhotoViewModelFactory for dependency injection. get() passes the module and two
 * providers to getPhotoViewModelFactory, which resolves them. providePhotoViewModelFactory then
 * asks PhotoModule for the factory and rejects a null result. create and the constructor only
 * store their arguments, so no provider is called before get().
 */
package app.photo.di;

import app.photo.viewmodel.factory.PhotoViewModelFactory;

import com.galrolin.common.rx.AppSchedulers;
import com.galrolin.common.rx.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a PhotoViewModelFactory through PhotoModule from schedulers and the event bus. No
 * instance is kept between get() calls.
 */
public final class PhotoViewModelFactoryProvider implements Factory<PhotoViewModelFactory> {
  private final PhotoModule module;

  /**
   * Stored unresolved, then resolved on each get() and passed to the module as the first argument,
   * ahead of the event bus.
   */
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Takes the module and providers as given, with no null checks; a null argument fails only when
   * get() runs.
   */
  public PhotoViewModelFactoryProvider(PhotoModule module,
                                 Provider<AppSchedulers> appSchedulersProvider,
                                 Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.appSchedulersProvider = appSchedulersProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PhotoViewModelFactory get() {
    return getPhotoViewModelFactory(module, appSchedulersProvider, eventBusProvider);
  }

  /**
   * Static equivalent of the constructor; it returns a new provider on every call.
   */
  public static PhotoViewModelFactoryProvider create(PhotoModule module,
                                               Provider<AppSchedulers> appSchedulersProvider,
                                               Provider<EventBus> eventBusProvider) {
    return new PhotoViewModelFactoryProvider(module, appSchedulersProvider, eventBusProvider);
  }

  public static PhotoViewModelFactory getPhotoViewModelFactory(PhotoModule module,
                                                               Provider<AppSchedulers> appSchedulersProvider,
                                                               Provider<EventBus> eventBusProvider) {
    // Schedulers are resolved before the event bus. If the schedulers provider throws, the bus
    // provider is never called.
    return providePhotoViewModelFactory(module, appSchedulersProvider.get(), eventBusProvider.get());
  }

  public static PhotoViewModelFactory providePhotoViewModelFactory(PhotoModule module,
                                                                   AppSchedulers appSchedulers,
                                                                   EventBus eventBus) {
    // A null from providePhotoViewModelFactory raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePhotoViewModelFactory(appSchedulers, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
