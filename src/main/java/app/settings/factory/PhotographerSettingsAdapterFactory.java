/*
 * Produces SettingsAdapter instances by delegating to SettingsModule. get() pulls a Context and an
 * AppSchedulers from the providers on every call, passes them to the module, and rejects a null
 * result. The static helpers expose the same path at two levels, one taking providers and one
 * taking resolved values, so code can use it without a factory instance. Nothing is cached here,
 * so whether two calls share an adapter depends on the module method.
 */
package app.settings.factory;

import android.content.Context;

import app.settings.adapter.SettingsAdapter;
import com.galrolin.common.rx.AppSchedulers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PhotographerSettingsAdapterFactory implements Factory<SettingsAdapter> {
    private final SettingsModule settingsModule;

    /**
     * Kept as providers so the values are resolved only inside get(), and again on each call.
     */
    private final Provider<Context> contextProvider;
    private final Provider<AppSchedulers> appSchedulersProvider;

    public PhotographerSettingsAdapterFactory(SettingsModule settingsModule, Provider<Context> contextProvider, Provider<AppSchedulers> appSchedulersProvider) {
        this.settingsModule = settingsModule;
        this.contextProvider = contextProvider;
        this.appSchedulersProvider = appSchedulersProvider;
    }

    public static PhotographerSettingsAdapterFactory create(SettingsModule settingsModule, Provider<Context> contextProvider, Provider<AppSchedulers> appSchedulersProvider) {
        return new PhotographerSettingsAdapterFactory(settingsModule,contextProvider,appSchedulersProvider);
    }

    public static SettingsAdapter provideSettingsAdapterFromProviders(SettingsModule settingsModule, Provider<Context> contextProvider, Provider<AppSchedulers> appSchedulersProvider) {
        return provideSettingsAdapter(settingsModule, contextProvider.get(), appSchedulersProvider.get());
    }

    public static SettingsAdapter provideSettingsAdapter(SettingsModule settingsModule, Context context, AppSchedulers appSchedulers) {
        // If the module returns null, checkNotNull throws a NullPointerException with this
        // message, so the caller never receives a null adapter.
        return Preconditions.checkNotNull(settingsModule.provideSettingsAdapter(context,appSchedulers), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public SettingsAdapter get() {
        return provideSettingsAdapterFromProviders(settingsModule, contextProvider, appSchedulersProvider);
    }
}
