/*
 * Supplies a SettingsAdapter by handing an Android Context and AppSchedulers to SettingsModule.
 * get() resolves both providers on each call and forwards the values through
 * provideSettingsAdapterFromProviders to provideSettingsAdapter. That method calls the module and
 * throws a NullPointerException if the module returns null.
 */
package app.di.providers;

import android.content.Context;
import app.settings.adapter2.SettingsAdapter;
import com.galrolin.common.rx.AppSchedulers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserSettingsAdapterFactory implements Factory<SettingsAdapter> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  public UserSettingsAdapterFactory(SettingsModule module, Provider<Context> contextProvider,
      Provider<AppSchedulers> appSchedulersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appSchedulersProvider = appSchedulersProvider;
  }

  @Override
  public SettingsAdapter get() {
    return provideSettingsAdapterFromProviders(module, contextProvider, appSchedulersProvider);
  }

  public static UserSettingsAdapterFactory create(SettingsModule module,
      Provider<Context> contextProvider, Provider<AppSchedulers> appSchedulersProvider) {
    return new UserSettingsAdapterFactory(module, contextProvider, appSchedulersProvider);
  }

  public static SettingsAdapter provideSettingsAdapterFromProviders(SettingsModule module,
      Provider<Context> contextProvider, Provider<AppSchedulers> appSchedulersProvider) {
    // The Context is resolved before the AppSchedulers. Both come fresh from their providers on
    // each call, so this class holds no adapter of its own between calls.
    return provideSettingsAdapter(module, contextProvider.get(), appSchedulersProvider.get());
  }

  public static SettingsAdapter provideSettingsAdapter(SettingsModule module, Context context,
      AppSchedulers appSchedulers) {
    return Preconditions.checkNotNull(module.provideSettingsAdapter(context, appSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
