/*
 * Builds a SwitchToPhotographerDialog through SettingsModule, using the settings fragment and an
 * EventBus. The instance form holds two providers next to the module. On get() it resolves both
 * dependencies through the static FromProviders method, which passes them to the static method
 * that calls the module and rejects a null result. Callers that already hold the fragment and bus
 * can call provideSwitchToPhotographerDialog directly and skip the providers.
 */
package app.di.providers;

import app.photographer.ui.SwitchToPhotographerDialog;
import app.photographer.ui.UserSettingsFragment;
import com.galrolin.common.rx.EventBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SwitchToPhotographerDialogFactory implements Factory<SwitchToPhotographerDialog> {
  private final SettingsModule module;

  private final Provider<UserSettingsFragment> viewProvider;

  private final Provider<EventBus> eventBusProvider;

  public SwitchToPhotographerDialogFactory(SettingsModule module, Provider<UserSettingsFragment> viewProvider,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SwitchToPhotographerDialog get() {
    return provideSwitchToPhotographerDialogFromProviders(module, viewProvider, eventBusProvider);
  }

  public static SwitchToPhotographerDialogFactory create(SettingsModule module,
      Provider<UserSettingsFragment> viewProvider, Provider<EventBus> eventBusProvider) {
    return new SwitchToPhotographerDialogFactory(module, viewProvider, eventBusProvider);
  }

  public static SwitchToPhotographerDialog provideSwitchToPhotographerDialog(SettingsModule module,
      UserSettingsFragment view, EventBus eventBus) {
    return Preconditions.checkNotNull(module.provideSwitchToPhotographerDialog(view, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SwitchToPhotographerDialog provideSwitchToPhotographerDialogFromProviders(SettingsModule module,
      Provider<UserSettingsFragment> viewProvider, Provider<EventBus> eventBusProvider) {
    // Java evaluates arguments left to right, so the fragment provider is asked before the event
    // bus provider. If the first provider throws, the second is never asked.
    return provideSwitchToPhotographerDialog(module, viewProvider.get(), eventBusProvider.get());
  }
}
