package app.settings.factory;

import android.content.Context;

import app.settings.adapter.SettingsAdapter;
import com.galrolin.common.rx.AppSchedulers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * get() and the static methods share one path, so callers outside the graph still get the null
 * check.
 */
public final class SettingsHelperFactory implements Factory<SettingsAdapter> {
    private final SettingsModule settingsModule;

    private final Provider<Context> contextProvider;
    private final Provider<AppSchedulers> dataSourceProvider;

    public SettingsHelperFactory(SettingsModule settingsModule, Provider<Context> contextProvider, Provider<AppSchedulers> dataSourceProvider) {
        this.settingsModule = settingsModule;
        this.contextProvider = contextProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static SettingsHelperFactory create(SettingsModule settingsModule, Provider<Context> contextProvider, Provider<AppSchedulers> dataSourceProvider) {
        return new SettingsHelperFactory(settingsModule,contextProvider,dataSourceProvider);
    }

    /**
     * Context and schedulers are resolved from their providers again on every call before reaching
     * the module.
     */
    public static SettingsAdapter provideSettingsHelperFromProviders(SettingsModule settingsModule, Provider<Context> contextProvider, Provider<AppSchedulers> dataSourceProvider) {
        return provideSettingsHelper(settingsModule, contextProvider.get(), dataSourceProvider.get());
    }

    public static SettingsAdapter provideSettingsHelper(SettingsModule settingsModule, Context context, AppSchedulers dataSource) {
        SettingsAdapter helper = settingsModule.provideSettingsAdapter(context,dataSource);
        // A null adapter from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public SettingsAdapter get() {
        return provideSettingsHelperFromProviders(settingsModule, contextProvider, dataSourceProvider);
    }
}
