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
 * Builds the pager adapter from the fragment manager and the three page fragments. The provider
 * field names do not match their types, so wire them by generic type, not by name.
 */
public final class MainPresenterFactory implements Factory<PhotographerPagerAdapter> {
  private final PhotographerMainModule module;

  private final Provider<FragmentManager> fragmentProvider;

  /**
   * Despite its name, this supplies the settings fragment.
   */
  private final Provider<PhotographerSettingsFragment> networkClientProvider;

  private final Provider<PhotographerMainMapFragment> locationSourceProvider;

  /**
   * Supplies the gallery fragment.
   */
  private final Provider<PhotographerGalleryFragment> ixrivelViewProvider;

  public MainPresenterFactory(PhotographerMainModule module,
      Provider<FragmentManager> fragmentProvider,
      Provider<PhotographerSettingsFragment> networkClientProvider,
      Provider<PhotographerMainMapFragment> locationSourceProvider,
      Provider<PhotographerGalleryFragment> ixrivelViewProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.networkClientProvider = networkClientProvider;
    this.locationSourceProvider = locationSourceProvider;
    this.ixrivelViewProvider = ixrivelViewProvider;
  }

  public static MainPresenterFactory create(PhotographerMainModule module,
      Provider<FragmentManager> fragmentProvider,
      Provider<PhotographerSettingsFragment> networkClientProvider,
      Provider<PhotographerMainMapFragment> locationSourceProvider,
      Provider<PhotographerGalleryFragment> ixrivelViewProvider) {
    return new MainPresenterFactory(module, fragmentProvider, networkClientProvider, locationSourceProvider, ixrivelViewProvider);
  }

  public static PhotographerPagerAdapter providePresenter(PhotographerMainModule module,
      Provider<FragmentManager> fragmentProvider,
      Provider<PhotographerSettingsFragment> networkClientProvider,
      Provider<PhotographerMainMapFragment> locationSourceProvider,
      Provider<PhotographerGalleryFragment> ixrivelViewProvider) {
    // All four providers are resolved on every call, left to right, so each adapter build looks up
    // every fragment again.
    return proxyPresenter(module, fragmentProvider.get(), networkClientProvider.get(), locationSourceProvider.get(), ixrivelViewProvider.get());
  }

  public static PhotographerPagerAdapter proxyPresenter(PhotographerMainModule instance,
      FragmentManager fragmentManager, PhotographerSettingsFragment settingsFragment,
      PhotographerMainMapFragment mainMapFragment,
      PhotographerGalleryFragment galleryFragment) {
    // Argument order must match providePagerAdapter: manager, settings, map, gallery. A null
    // adapter throws NullPointerException.
    return Preconditions.checkNotNull(instance.providePagerAdapter(fragmentManager, settingsFragment, mainMapFragment, galleryFragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PhotographerPagerAdapter get() {
    return providePresenter(module, fragmentProvider, networkClientProvider, locationSourceProvider, ixrivelViewProvider);
  }
}
