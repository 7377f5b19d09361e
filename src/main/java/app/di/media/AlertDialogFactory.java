package app.di.media;

import androidx.appcompat.app.c_2;

import app.location.event.PhotographerMainMapFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the dialog that the module's provideNeverAskAgainDialog builds from the map fragment.
 */
public final class AlertDialogFactory implements Factory<c_2> {
  private final PhotographerMapModule module;

  private final Provider<PhotographerMainMapFragment> locationSourceProvider;

  public AlertDialogFactory(PhotographerMapModule module,
      Provider<PhotographerMainMapFragment> locationSourceProvider) {
    this.module = module;
    this.locationSourceProvider = locationSourceProvider;
  }

  public static AlertDialogFactory create(PhotographerMapModule module,
      Provider<PhotographerMainMapFragment> locationSourceProvider) {
    return new AlertDialogFactory(module, locationSourceProvider);
  }

  public static c_2 provideDialog(PhotographerMapModule module,
      Provider<PhotographerMainMapFragment> locationSourceProvider) {
    // The fragment is looked up on every call, so each get() may yield a separate dialog unless
    // the module reuses one.
    return proxyDialog(module, locationSourceProvider.get());
  }

  public static c_2 proxyDialog(PhotographerMapModule instance,
      PhotographerMainMapFragment mapFragment) {
    // A null dialog throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNeverAskAgainDialog(mapFragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public c_2 get() {
    return provideDialog(module, locationSourceProvider);
  }
}
