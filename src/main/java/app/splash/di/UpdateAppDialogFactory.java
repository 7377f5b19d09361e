/*
 * Supplies an UpdateAppDialog through SplashModule's createUpdateAppDialog. It takes the splash
 * activity and an EventBus, both pulled from providers on each get(). The static create wraps the
 * module and providers. getUpdateAppDialog resolves the providers, and provideUpdateAppDialog
 * calls the module and rejects a null result. Nothing is cached, so each get() asks the module for
 * a new dialog.
 */
package app.splash.di;

import com.galrolin.common.rx.EventBus;
import com.galrolin.features.splash.views.SplashActivity;
import com.galrolin.features.splash.views.UpdateAppDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateAppDialogFactory implements Factory<UpdateAppDialog> {
  private final SplashModule module;

  /**
   * The activity is looked up on each get(), not captured when this factory is created.
   */
  private final Provider<SplashActivity> activityProvider;

  /**
   * Its result is passed to the module's createUpdateAppDialog as the rxBus argument.
   */
  private final Provider<EventBus> rxBusProvider;

  public UpdateAppDialogFactory(SplashModule module,
                           Provider<SplashActivity> activityProvider,
                           Provider<EventBus> rxBusProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public UpdateAppDialog get() {
    // Providers are passed on unresolved. They are resolved in getUpdateAppDialog: the activity first,
    // then the event bus.
    return getUpdateAppDialog(module, activityProvider, rxBusProvider);
  }

  /**
   * No provider is resolved here; resolution waits until get().
   */
  public static UpdateAppDialogFactory create(SplashModule module,
                                         Provider<SplashActivity> activityProvider,
                                         Provider<EventBus> rxBusProvider) {
    return new UpdateAppDialogFactory(module, activityProvider, rxBusProvider);
  }

  /**
   * If the activity provider throws, the event bus is never resolved and the module is not called.
   */
  public static UpdateAppDialog getUpdateAppDialog(SplashModule module,
                                                   Provider<SplashActivity> activityProvider,
                                                   Provider<EventBus> rxBusProvider) {
    return provideUpdateAppDialog(module, activityProvider.get(), rxBusProvider.get());
  }

  public static UpdateAppDialog provideUpdateAppDialog(SplashModule module,
                                                       SplashActivity activity,
                                                       EventBus rxBus) {
    // A null dialog from the module raises a NullPointerException with the fixed message instead
    // of being returned.
    return Preconditions.checkNotNull(module.createUpdateAppDialog(activity, rxBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
