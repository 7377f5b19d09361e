/*
 * Supplies a PhotographerPagerAdapter to a Dagger graph. get() hands the module and four providers
 * to the static providePagerAdapter, which resolves them in turn and calls proxyPagerAdapter.
 * proxyPagerAdapter asks the module's providePagerAdapter for the adapter and rejects a null
 * result. The module and the providers are the only state, and no adapter is cached, so the module
 * decides whether builds are shared.
 */
package app.di.photographer;

import androidx.fragment.app.FragmentManager;

import app.di.ixrivel.injection.PhotographerGalleryFragment;
import app.location.event.PhotographerMainMapFragment;
import app.photographer.pager.PhotographerPagerAdapter;
import app.settings.ui.PhotographerSettingsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the pager adapter from the fragment manager and the three page fragments.
 */
public final class PhotographerPagerAdapterFactory implements Factory<PhotographerPagerAdapter> {
  private final PhotographerMainModule module;

  /**
   * Supplies the FragmentManager, which is the first value handed to the module.
   */
  private final Provider<FragmentManager> fragmentManagerProvider;

  /**
   * Supplies the settings fragment.
   */
  private final Provider<PhotographerSettingsFragment> settingsFragmentProvider;

  /**
   * Supplies the map fragment, which is the third value handed to the module.
   */
  private final Provider<PhotographerMainMapFragment> mapFragmentProvider;

  /**
   * Supplies the gallery fragment.
   */
  private final Provider<PhotographerGalleryFragment> galleryFragmentProvider;

  /**
   * Providers are stored without being resolved, so no fragment is looked up until get() runs.
   */
  public PhotographerPagerAdapterFactory(PhotographerMainModule module,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<PhotographerSettingsFragment> settingsFragmentProvider,
      Provider<PhotographerMainMapFragment> mapFragmentProvider,
      Provider<PhotographerGalleryFragment> galleryFragmentProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.settingsFragmentProvider = settingsFragmentProvider;
    this.mapFragmentProvider = mapFragmentProvider;
    this.galleryFragmentProvider = galleryFragmentProvider;
  }

  /**
   * Static twin of the constructor, with the same parameter order. Each provider has a distinct
   * generic type, so passing two of them in swapped positions fails to compile instead of wiring
   * the wrong fragment.
   */
  public static PhotographerPagerAdapterFactory create(PhotographerMainModule module,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<PhotographerSettingsFragment> settingsFragmentProvider,
      Provider<PhotographerMainMapFragment> mapFragmentProvider,
      Provider<PhotographerGalleryFragment> galleryFragmentProvider) {
    return new PhotographerPagerAdapterFactory(module, fragmentManagerProvider, settingsFragmentProvider, mapFragmentProvider, galleryFragmentProvider);
  }

  public static PhotographerPagerAdapter providePagerAdapter(PhotographerMainModule module,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<PhotographerSettingsFragment> settingsFragmentProvider,
      Provider<PhotographerMainMapFragment> mapFragmentProvider,
      Provider<PhotographerGalleryFragment> galleryFragmentProvider) {
    // All four providers are resolved on every call, left to right, so each adapter build looks up
    // every fragment again.
    return proxyPagerAdapter(module, fragmentManagerProvider.get(), settingsFragmentProvider.get(), mapFragmentProvider.get(), galleryFragmentProvider.get());
  }

  /**
   * Takes values that are already resolved, so a caller holding the fragments can bypass the
   * providers.
   */
  public static PhotographerPagerAdapter proxyPagerAdapter(PhotographerMainModule instance,
      FragmentManager fragmentManager, PhotographerSettingsFragment settingsFragment,
      PhotographerMainMapFragment mainMapFragment,
      PhotographerGalleryFragment galleryFragment) {
    // Argument order must match providePagerAdapter: manager, settings, map, gallery. A null
    // adapter throws NullPointerException.
    return Preconditions.checkNotNull(instance.providePagerAdapter(fragmentManager, settingsFragment, mainMapFragment, galleryFragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PhotographerPagerAdapter get() {
    // Passes the stored fields in constructor order, which is also the order the module expects.
    return providePagerAdapter(module, fragmentManagerProvider, settingsFragmentProvider, mapFragmentProvider, galleryFragmentProvider);
  }
}
