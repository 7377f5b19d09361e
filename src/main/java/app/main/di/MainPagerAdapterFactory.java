/*
 * Builds a MainPagerAdapter for dependency injection through the same three-step chain as the
 * other factories in this package. get() passes the stored module and providers to
 * getMainPagerAdapter, which resolves them. provideMainPagerAdapter then hands the values to
 * MainModule.createMainPagerAdapter and rejects a null result. Fields never change after
 * construction and nothing is cached, so each get() calls the providers and the module again.
 */
package app.main.di;

import androidx.fragment.app.FragmentManager;

import app.main.pager.MainPagerAdapter;
import app.photographer.ui.UserSettingsFragment;
import app.photolist.inject.UserGalleryFragment;
import app.ixrivel.dialog.UserMapsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a MainPagerAdapter built from a FragmentManager and three fragments. Each get()
 * resolves all four providers, so whether pages reuse fragment instances depends on how those
 * providers are scoped.
 */
public final class MainPagerAdapterFactory implements Factory<MainPagerAdapter> {
  /**
   * Module that creates the adapter; it is fixed at construction.
   */
  private final MainModule module;

  /**
   * Resolved first in getMainPagerAdapter, before any fragment provider, and passed to the module
   * as its first argument.
   */
  private final Provider<FragmentManager> fragmentManagerProvider;

  /**
   * Its fragment goes to the module as the second argument, ahead of the maps and gallery
   * fragments.
   */
  private final Provider<UserSettingsFragment> userSettingsFragmentProvider;

  private final Provider<UserMapsFragment> userMapsFragmentProvider;

  private final Provider<UserGalleryFragment> userGalleryFragmentProvider;

  /**
   * Stores its arguments unchecked and calls no provider, so building this factory creates no
   * fragments; that happens only in get().
   */
  public MainPagerAdapterFactory(MainModule module,
                                Provider<FragmentManager> fragmentManagerProvider,
                                Provider<UserSettingsFragment> userSettingsFragmentProvider,
                                Provider<UserMapsFragment> userMapsFragmentProvider,
                                Provider<UserGalleryFragment> userGalleryFragmentProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.userSettingsFragmentProvider = userSettingsFragmentProvider;
    this.userMapsFragmentProvider = userMapsFragmentProvider;
    this.userGalleryFragmentProvider = userGalleryFragmentProvider;
  }

  /**
   * Delegates to the static chain with the stored fields, so get() behaves the same as a direct
   * call to getMainPagerAdapter with the same arguments.
   */
  @Override
  public MainPagerAdapter get() {
    return getMainPagerAdapter(module, fragmentManagerProvider, userSettingsFragmentProvider,
        userMapsFragmentProvider, userGalleryFragmentProvider);
  }

  /**
   * Same as calling the constructor; each call returns a separate factory sharing the given module
   * and providers.
   */
  public static MainPagerAdapterFactory create(MainModule module,
                                        Provider<FragmentManager> fragmentManagerProvider,
                                        Provider<UserSettingsFragment> userSettingsFragmentProvider,
                                        Provider<UserMapsFragment> userMapsFragmentProvider,
                                        Provider<UserGalleryFragment> userGalleryFragmentProvider) {
    return new MainPagerAdapterFactory(module, fragmentManagerProvider, userSettingsFragmentProvider,
        userMapsFragmentProvider, userGalleryFragmentProvider);
  }

  public static MainPagerAdapter getMainPagerAdapter(MainModule module,
                                                     Provider<FragmentManager> fragmentManagerProvider,
                                                     Provider<UserSettingsFragment> userSettingsFragmentProvider,
                                                     Provider<UserMapsFragment> userMapsFragmentProvider,
                                                     Provider<UserGalleryFragment> userGalleryFragmentProvider) {
    // Providers are resolved in this order: fragment manager, settings, maps, gallery. A provider
    // that throws prevents the later fragments from being created.
    return provideMainPagerAdapter(module, fragmentManagerProvider.get(),
        userSettingsFragmentProvider.get(), userMapsFragmentProvider.get(),
        userGalleryFragmentProvider.get());
  }

  public static MainPagerAdapter provideMainPagerAdapter(MainModule module,
                                                         FragmentManager fragmentManager,
                                                         UserSettingsFragment userSettingsFragment,
                                                         UserMapsFragment userMapsFragment,
                                                         UserGalleryFragment userGalleryFragment) {
    // The fragments reach the module in the same order: settings, maps, gallery. A null adapter
    // raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.createMainPagerAdapter(fragmentManager,
        userSettingsFragment, userMapsFragment, userGalleryFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
