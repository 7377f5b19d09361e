/*
 * Exposes a static way to get an EvvoNoViewModelFactory from EvvoNoModule, given AppSchedulers, an
 * EvvoNoUseCase and a SendNotificationToAdminUseCase. The module builds the factory, and a null
 * result becomes a NullPointerException with a fixed message.
 */
package app.evvono.di;

import app.admin.notify.SendNotificationToAdminUseCase;
import app.evvono.domain.EvvoNoUseCase;
import app.evvono.presentation.factory.EvvoNoViewModelFactory;
import com.galrolin.common.rx.AppSchedulers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvvoNoViewModelFactoryProvider implements Factory<EvvoNoViewModelFactory> {

  @Override
  public EvvoNoViewModelFactory get() {
    // No providers are held; the static provide method takes the dependencies directly.
    throw new UnsupportedOperationException();
  }

  /**
   * Callers must pass all three dependencies already resolved, because get() on an instance throws
   * UnsupportedOperationException instead of building anything.
   */
  public static EvvoNoViewModelFactory provideEvvoNoViewModelFactory(EvvoNoModule module,
                                                                               AppSchedulers appSchedulers, EvvoNoUseCase evvoNoUseCase,
                                                                               SendNotificationToAdminUseCase sendNotificationToAdminUseCase) {
    return Preconditions.checkNotNull(module.provideEvvoNoViewModelFactory(appSchedulers, evvoNoUseCase, sendNotificationToAdminUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
