package app.dashboard.factory;

import partners.ui.PartnersAdapter;
import com.galrolin.common.rx.AppSchedulers;

public final class PreferencesFactory implements dagger.internal.Factory<PartnersAdapter> {
    /**
     * contextProvider yields AppSchedulers, not a Context. It is the only argument
     * createPartnersAdapter takes.
     */
    private final javax.inject.Provider<AppSchedulers> contextProvider;
    private final MapsViewFactory module;

    public PreferencesFactory(MapsViewFactory module, javax.inject.Provider<AppSchedulers> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PreferencesFactory create(MapsViewFactory module, javax.inject.Provider<AppSchedulers> contextProvider) {
        return new PreferencesFactory(module, contextProvider);
    }

    /**
     * contextProvider.get() runs on every call, so each request builds a new adapter through the
     * module.
     */
    public static PartnersAdapter providePreferences(MapsViewFactory module, javax.inject.Provider<AppSchedulers> contextProvider) {
        return providePreferencesChecked(module, contextProvider.get());
    }

    public static PartnersAdapter providePreferencesChecked(MapsViewFactory module, AppSchedulers appSchedulers) {
        PartnersAdapter adapter = module.createPartnersAdapter(appSchedulers);
        dagger.internal.Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
        return (PartnersAdapter) adapter;
    }

    @Override
    public PartnersAdapter get() {
        return providePreferences(this.module, this.contextProvider);
    }
}
