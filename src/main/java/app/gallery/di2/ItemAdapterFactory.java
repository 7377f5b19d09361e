package app.gallery.di2;

import android.content.Context;

import app.gallery.adapter.GalleryRowAdapter;
import com.galrolin.common.rx.AppSchedulers;

public final class ItemAdapterFactory implements dagger.internal.Factory<GalleryRowAdapter> {
    private final javax.inject.Provider<Context> contextProvider;
    /**
     * This field yields AppSchedulers, which is passed to provideAdapter as the second argument,
     * after the Context.
     */
    private final javax.inject.Provider<AppSchedulers> eventBusProvider;
    private final GalleryModule module;

    public ItemAdapterFactory(GalleryModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AppSchedulers> eventBusProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static ItemAdapterFactory create(GalleryModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AppSchedulers> eventBusProvider) {
        return new ItemAdapterFactory(module, contextProvider, eventBusProvider);
    }

    /**
     * Java evaluates arguments left to right, so contextProvider.get() runs before
     * eventBusProvider.get(). Both run again on every call.
     */
    public static GalleryRowAdapter provideItemAdapter(GalleryModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AppSchedulers> eventBusProvider) {
        return provideItemAdapterChecked(module, contextProvider.get(), eventBusProvider.get());
    }

    public static GalleryRowAdapter provideItemAdapterChecked(GalleryModule module, Context context, AppSchedulers appSchedulers) {
        GalleryRowAdapter adapter = module.provideAdapter(context, appSchedulers);
        dagger.internal.Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
        return (GalleryRowAdapter) adapter;
    }

    @Override
    public GalleryRowAdapter get() {
        return provideItemAdapter(this.module, this.contextProvider, this.eventBusProvider);
    }
}
