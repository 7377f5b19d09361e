/*
 * Supplies a FragmentManager from PhotographerMainModule.provideFragmentManager, given the main
 * activity. get() hands the module and activity provider to provideFragmentManager, which resolves
 * the activity and calls proxyFragmentManager. proxyFragmentManager invokes the module and throws
 * NullPointerException if no manager comes back.
 */
package app.di.photographer;

import androidx.fragment.app.FragmentManager;

import com.galrolin.features.photographer_main.views.PhotographerMainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PhotographerMainFragmentManagerFactory implements Factory<FragmentManager> {
  private final PhotographerMainModule module;

  private final Provider<PhotographerMainActivity> activityProvider;

  public PhotographerMainFragmentManagerFactory(PhotographerMainModule module,
      Provider<PhotographerMainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static PhotographerMainFragmentManagerFactory create(PhotographerMainModule module,
      Provider<PhotographerMainActivity> activityProvider) {
    return new PhotographerMainFragmentManagerFactory(module, activityProvider);
  }

  public static FragmentManager provideFragmentManager(PhotographerMainModule module,
      Provider<PhotographerMainActivity> activityProvider) {
    // The activity is resolved on each call and passed straight to the module; the factory keeps
    // no activity reference of its own.
    return proxyFragmentManager(module, activityProvider.get());
  }

  public static FragmentManager proxyFragmentManager(PhotographerMainModule instance,
      PhotographerMainActivity activity) {
    return Preconditions.checkNotNull(instance.provideFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(module, activityProvider);
  }
}
