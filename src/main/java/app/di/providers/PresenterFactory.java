package app.di.providers;

import app.photographer.ui.SwitchToPhotographerDialog;
import app.photographer.ui.UserSettingsFragment;
import com.galrolin.common.rx.EventBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SwitchToPhotographerDialog from the module, using the fragment and an EventBus. Every
 * get() asks the module anew.
 */
public final class PresenterFactory implements Factory<SwitchToPhotographerDialog> {
  private final SettingsModule module;

  private final Provider<UserSettingsFragment> viewProvider;

  private final Provider<EventBus> analyticsProvider;

  public PresenterFactory(SettingsModule module, Provider<UserSettingsFragment> viewProvider,
      Provider<EventBus> analyticsProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SwitchToPhotographerDialog get() {
    return providePresenterFromProviders(module, viewProvider, analyticsProvider);
  }

  public static PresenterFactory create(SettingsModule module,
      Provider<UserSettingsFragment> viewProvider, Provider<EventBus> analyticsProvider) {
    return new PresenterFactory(module, viewProvider, analyticsProvider);
  }

  public static SwitchToPhotographerDialog providePresenter(SettingsModule module,
      UserSettingsFragment view, EventBus analytics) {
    // A null result throws NullPointerException with this message, so callers never see null.
    return Preconditions.checkNotNull(module.provideSwitchToPhotographerDialog(view, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SwitchToPhotographerDialog providePresenterFromProviders(SettingsModule module,
      Provider<UserSettingsFragment> viewProvider, Provider<EventBus> analyticsProvider) {
    // The fragment provider is resolved before the EventBus provider. If the first throws, the
    // second is never called.
    return providePresenter(module, viewProvider.get(), analyticsProvider.get());
  }
}
