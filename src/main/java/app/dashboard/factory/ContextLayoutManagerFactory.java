package app.dashboard.factory;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ContextLayoutManagerFactory implements d.c.b_2<LinearLayoutManager> {
    private final f.a.a_2<Context> contextProvider;
    private final MapsViewFactory module;

    public ContextLayoutManagerFactory(MapsViewFactory module, f.a.a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ContextLayoutManagerFactory create(MapsViewFactory module, f.a.a_2<Context> contextProvider) {
        return new ContextLayoutManagerFactory(module, contextProvider);
    }

    /**
     * contextProvider.get() runs on every call, so each request gets its own layout manager from
     * the module.
     */
    public static LinearLayoutManager provideContextLayoutManager(MapsViewFactory module, f.a.a_2<Context> contextProvider) {
        return provideContextLayoutManagerChecked(module, contextProvider.get());
    }

    public static LinearLayoutManager provideContextLayoutManagerChecked(MapsViewFactory module, Context context) {
        LinearLayoutManager layoutManager = module.createHorizontalLayoutManager(context);
        d.c.d_2.a(layoutManager, "Cannot return null from a non-@Nullable @Provides method");
        return (LinearLayoutManager) layoutManager;
    }

    @Override
    public LinearLayoutManager get() {
        return provideContextLayoutManager(this.module, this.contextProvider);
    }
}
