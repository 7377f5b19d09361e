/*
 * Supplies GalleryRowAdapter instances for the injector. get() hands the stored module and
 * providers to provideAdapter, which resolves the Context and AppSchedulers and passes them to
 * provideAdapterChecked. That last step calls GalleryModule.provideAdapter and refuses a null
 * result, so every route out of this class returns a non-null adapter or throws.
 */
package app.gallery.di2;

import android.content.Context;

import app.gallery.adapter.GalleryRowAdapter;
import com.galrolin.common.rx.AppSchedulers;

public final class UserGalleryRowAdapterFactory implements dagger.internal.Factory<GalleryRowAdapter> {
    private final javax.inject.Provider<Context> contextProvider;
    /**
     * This field yields AppSchedulers, which is passed to provideAdapter as the second argument,
     * after the Context.
     */
    private final javax.inject.Provider<AppSchedulers> schedulersProvider;
    /**
     * Set once in the constructor, so every adapter comes from this same module instance.
     */
    private final GalleryModule module;

    public UserGalleryRowAdapterFactory(GalleryModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AppSchedulers> schedulersProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static UserGalleryRowAdapterFactory create(GalleryModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AppSchedulers> schedulersProvider) {
        return new UserGalleryRowAdapterFactory(module, contextProvider, schedulersProvider);
    }

    /**
     * Java evaluates arguments left to right, so contextProvider.get() runs before
     * schedulersProvider.get(). Both run again on every call.
     */
    public static GalleryRowAdapter provideAdapter(GalleryModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AppSchedulers> schedulersProvider) {
        return provideAdapterChecked(module, contextProvider.get(), schedulersProvider.get());
    }

    public static GalleryRowAdapter provideAdapterChecked(GalleryModule module, Context context, AppSchedulers appSchedulers) {
        // The module takes the Context first and the schedulers second, matching the parameter
        // order here.
        GalleryRowAdapter adapter = module.provideAdapter(context, appSchedulers);
        // A null adapter makes this throw a NullPointerException with the message; the value it
        // returns is unused because only the throw matters.
        dagger.internal.Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
        return adapter;
    }

    @Override
    public GalleryRowAdapter get() {
        return provideAdapter(this.module, this.contextProvider, this.schedulersProvider);
    }
}
