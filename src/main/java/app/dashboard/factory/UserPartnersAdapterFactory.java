/*
 * Supplies a PartnersAdapter to a Dagger graph. get() hands the module and the schedulers provider
 * to the static providePartnersAdapter, which resolves AppSchedulers and calls
 * providePartnersAdapterChecked. That method asks module.createPartnersAdapter for the adapter and
 * rejects a null result. No adapter is stored, so the module decides whether any instance is
 * shared.
 */
package app.dashboard.factory;

import partners.ui.PartnersAdapter;
import com.galrolin.common.rx.AppSchedulers;

public final class UserPartnersAdapterFactory implements dagger.internal.Factory<PartnersAdapter> {
    /**
     * appSchedulersProvider yields AppSchedulers, the only argument createPartnersAdapter takes.
     */
    private final javax.inject.Provider<AppSchedulers> appSchedulersProvider;
    private final UserMapsModule module;

    public UserPartnersAdapterFactory(UserMapsModule module, javax.inject.Provider<AppSchedulers> appSchedulersProvider) {
        this.module = module;
        this.appSchedulersProvider = appSchedulersProvider;
    }

    /**
     * Static twin of the constructor, with the same parameter order.
     */
    public static UserPartnersAdapterFactory create(UserMapsModule module, javax.inject.Provider<AppSchedulers> appSchedulersProvider) {
        return new UserPartnersAdapterFactory(module, appSchedulersProvider);
    }

    /**
     * appSchedulersProvider.get() runs on every call, so each request builds a new adapter through
     * the module.
     */
    public static PartnersAdapter providePartnersAdapter(UserMapsModule module, javax.inject.Provider<AppSchedulers> appSchedulersProvider) {
        return providePartnersAdapterChecked(module, appSchedulersProvider.get());
    }

    /**
     * Works on an already resolved AppSchedulers, so a caller that holds one needs no provider.
     */
    public static PartnersAdapter providePartnersAdapterChecked(UserMapsModule module, AppSchedulers appSchedulers) {
        PartnersAdapter adapter = module.createPartnersAdapter(appSchedulers);
        // A null adapter throws NullPointerException here rather than reaching the caller.
        dagger.internal.Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
        return adapter;
    }

    @Override
    public PartnersAdapter get() {
        return providePartnersAdapter(this.module, this.appSchedulersProvider);
    }
}
