/*
 * Supplies an AlertDialog by calling PhotographerMainMapModule.provideNeverAskAgainDialog with the
 * map fragment. get() forwards the stored module and fragment provider to provideDialog, which
 * resolves the fragment and calls proxyDialog. proxyDialog invokes the module and rejects null.
 */
package app.di.media;

import androidx.appcompat.app.AlertDialog;

import app.location.event.PhotographerMainMapFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlertDialogFactory implements Factory<AlertDialog> {
  private final PhotographerMainMapModule module;

  private final Provider<PhotographerMainMapFragment> mapFragmentProvider;

  public AlertDialogFactory(PhotographerMainMapModule module,
      Provider<PhotographerMainMapFragment> mapFragmentProvider) {
    this.module = module;
    this.mapFragmentProvider = mapFragmentProvider;
  }

  public static AlertDialogFactory create(PhotographerMainMapModule module,
      Provider<PhotographerMainMapFragment> mapFragmentProvider) {
    return new AlertDialogFactory(module, mapFragmentProvider);
  }

  public static AlertDialog provideDialog(PhotographerMainMapModule module,
      Provider<PhotographerMainMapFragment> mapFragmentProvider) {
    // The fragment is resolved on each call, so a dialog request uses whatever fragment the
    // provider returns at that time.
    return proxyDialog(module, mapFragmentProvider.get());
  }

  public static AlertDialog proxyDialog(PhotographerMainMapModule instance,
      PhotographerMainMapFragment mapFragment) {
    // A null dialog from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideNeverAskAgainDialog(mapFragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AlertDialog get() {
    return provideDialog(module, mapFragmentProvider);
  }
}
