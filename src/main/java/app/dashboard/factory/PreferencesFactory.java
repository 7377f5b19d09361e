package app.dashboard.factory;

import partners.ui.PartnersAdapter;
import com.galrolin.common.rx.AppSchedulers;

public final class PreferencesFactory implements d.c.b_2<PartnersAdapter> {
    /**
     * contextProvider yields AppSchedulers, not a Context. It is the only argument
     * createPartnersAdapter takes.
     */
    private final f.a.a_2<AppSchedulers> contextProvider;
    private final MapsViewFactory module;

    public PreferencesFactory(MapsViewFactory module, f.a.a_2<AppSchedulers> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PreferencesFactory create(MapsViewFactory module, f.a.a_2<AppSchedulers> contextProvider) {
        return new PreferencesFactory(module, contextProvider);
    }

    /**
     * contextProvider.get() runs on every call, so each request builds a new adapter through the
     * module.
     */
    public static PartnersAdapter providePreferences(MapsViewFactory module, f.a.a_2<AppSchedulers> contextProvider) {
        return providePreferencesChecked(module, contextProvider.get());
    }

    public static PartnersAdapter providePreferencesChecked(MapsViewFactory module, AppSchedulers appSchedulers) {
        PartnersAdapter adapter = module.createPartnersAdapter(appSchedulers);
        d.c.d_2.a(adapter, "Cannot return null from a non-@Nullable @Provides method");
        return (PartnersAdapter) adapter;
    }

    @Override
    public PartnersAdapter get() {
        return providePreferences(this.module, this.contextProvider);
    }
}
