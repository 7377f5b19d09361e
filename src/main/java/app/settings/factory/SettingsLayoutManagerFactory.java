/*
 * Supplies a LinearLayoutManager by asking SettingsModule to build one from a
 * PhotographerSettingsFragment. get() resolves the fragment from its provider on each call and
 * passes it to the module, and the result must be non-null. create and the static provide methods
 * offer the same path with or without a factory instance.
 */
package app.settings.factory;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.settings.ui.PhotographerSettingsFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsLayoutManagerFactory implements Factory<LinearLayoutManager>  {
    private final SettingsModule settingsModule;

    /**
     * Held as a provider so the fragment is looked up only when get() runs, not when the factory
     * is built.
     */
    private final Provider<PhotographerSettingsFragment> settingsViewProvider;

    public SettingsLayoutManagerFactory(SettingsModule settingsModule, Provider<PhotographerSettingsFragment> settingsViewProvider) {
        this.settingsModule = settingsModule;
        this.settingsViewProvider = settingsViewProvider;
    }

    public static SettingsLayoutManagerFactory create(SettingsModule settingsModule, Provider<PhotographerSettingsFragment> settingsViewProvider ) {
        return new SettingsLayoutManagerFactory(settingsModule,settingsViewProvider);
    }

    public static LinearLayoutManager provideLayoutManagerFromProvider(SettingsModule settingsModule,  Provider<PhotographerSettingsFragment> settingsViewProvider) {
        return provideLayoutManager(settingsModule, settingsViewProvider.get());
    }

    public static LinearLayoutManager provideLayoutManager(SettingsModule settingsModule, PhotographerSettingsFragment settingsView) {
        // A null from the module raises a NullPointerException carrying this message instead of
        // reaching the caller.
        return Preconditions.checkNotNull(settingsModule.provideLinearLayoutManager(settingsView),
                "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public LinearLayoutManager get() {
        return provideLayoutManagerFromProvider(settingsModule, settingsViewProvider);
    }
}
