/*
 * Supplies a LinearLayoutManager for a UserSettingsFragment by delegating to SettingsModule. get()
 * pulls the fragment from its Provider at call time and hands it to the module method, and each
 * call asks the module again, so this class caches no result.
 */
package app.di.providers;

import androidx.recyclerview.widget.LinearLayoutManager;
import app.photographer.ui.UserSettingsFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final SettingsModule module;

  private final Provider<UserSettingsFragment> viewProvider;

  public LayoutManagerFactory(SettingsModule module,
      Provider<UserSettingsFragment> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public LinearLayoutManager get() {
    // The fragment is resolved lazily: viewProvider.get() runs only when a layout manager is
    // requested, not at construction.
    return provideLayoutManagerFromProvider(module, viewProvider);
  }

  public static LayoutManagerFactory create(SettingsModule module,
      Provider<UserSettingsFragment> viewProvider) {
    return new LayoutManagerFactory(module, viewProvider);
  }

  public static LinearLayoutManager provideLayoutManagerFromProvider(SettingsModule module,
      Provider<UserSettingsFragment> viewProvider) {
    return provideLayoutManager(module, viewProvider.get());
  }

  public static LinearLayoutManager provideLayoutManager(SettingsModule module,
      UserSettingsFragment view) {
    // A null from the module becomes a NullPointerException carrying this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(module.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
