/*
 * Supplies a LinearLayoutManager to a Dagger graph by asking UserMapsModule to build a horizontal
 * one for the Context taken from contextProvider. get() goes through the static
 * provideContextLayoutManager, which resolves the Context and hands off to the checked variant,
 * and that variant rejects a null result.
 */
package app.dashboard.factory;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ContextLayoutManagerFactory implements dagger.internal.Factory<LinearLayoutManager> {
    private final javax.inject.Provider<Context> contextProvider;
    private final UserMapsModule module;

    public ContextLayoutManagerFactory(UserMapsModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ContextLayoutManagerFactory create(UserMapsModule module, javax.inject.Provider<Context> contextProvider) {
        return new ContextLayoutManagerFactory(module, contextProvider);
    }

    public static LinearLayoutManager provideContextLayoutManager(UserMapsModule module, javax.inject.Provider<Context> contextProvider) {
        return provideContextLayoutManagerChecked(module, contextProvider.get());
    }

    /**
     * Can be called directly when a Context is already in hand. A null return from the module
     * raises a NullPointerException with the message below instead of reaching the caller.
     */
    public static LinearLayoutManager provideContextLayoutManagerChecked(UserMapsModule module, Context context) {
        LinearLayoutManager layoutManager = module.createHorizontalLayoutManager(context);
        dagger.internal.Preconditions.checkNotNull(layoutManager, "Cannot return null from a non-@Nullable @Provides method");
        return layoutManager;
    }

    @Override
    public LinearLayoutManager get() {
        return provideContextLayoutManager(this.module, this.contextProvider);
    }
}
