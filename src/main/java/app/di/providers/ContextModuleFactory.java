package app.di.providers;

import android.content.Context;
import app.settings.adapter2.SettingsAdapter;
import com.galrolin.common.rx.AppSchedulers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the SettingsAdapter from the module, given a Context and AppSchedulers. Each get()
 * resolves both providers and calls the module again, keeping no instance.
 */
public final class ContextModuleFactory implements Factory<SettingsAdapter> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppSchedulers> preferencesProvider;

  public ContextModuleFactory(SettingsModule module, Provider<Context> contextProvider,
      Provider<AppSchedulers> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SettingsAdapter get() {
    return provideDataSourceFromProviders(module, contextProvider, preferencesProvider);
  }

  public static ContextModuleFactory create(SettingsModule module,
      Provider<Context> contextProvider, Provider<AppSchedulers> preferencesProvider) {
    return new ContextModuleFactory(module, contextProvider, preferencesProvider);
  }

  public static SettingsAdapter provideDataSourceFromProviders(SettingsModule module,
      Provider<Context> contextProvider, Provider<AppSchedulers> preferencesProvider) {
    // Java evaluates arguments left to right, so the context provider is resolved before the
    // schedulers provider.
    return provideDataSource(module, contextProvider.get(), preferencesProvider.get());
  }

  public static SettingsAdapter provideDataSource(SettingsModule module, Context context,
      AppSchedulers preferences) {
    // A null result fails fast with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideSettingsAdapter(context, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
