/*
 * Supplies the FragmentManager for UserMainActivity through MainModule's provideFragmentManager.
 * On each get() the activity is pulled from its provider and passed to the module, and a null
 * result is rejected with a NullPointerException. The static helpers give the same result from a
 * provider (getFragmentManager) or from an already resolved activity (provideFragmentManager).
 */
package app.main.di;

import androidx.fragment.app.FragmentManager;

import com.galrolin.features.user_main.views.UserMainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserMainFragmentManagerFactory implements Factory<FragmentManager> {
  private final MainModule module;

  /**
   * The activity is looked up anew on every get(), not captured when this factory is built.
   */
  private final Provider<UserMainActivity> activityProvider;

  public UserMainFragmentManagerFactory(MainModule module,
                                 Provider<UserMainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return getFragmentManager(module, activityProvider);
  }

  public static UserMainFragmentManagerFactory create(MainModule module,
                                               Provider<UserMainActivity> activityProvider) {
    return new UserMainFragmentManagerFactory(module, activityProvider);
  }

  public static FragmentManager getFragmentManager(MainModule module,
                                                   Provider<UserMainActivity> activityProvider) {
    // If the activity provider throws, the module is never called.
    return provideFragmentManager(module, activityProvider.get());
  }

  public static FragmentManager provideFragmentManager(MainModule module,
                                                       UserMainActivity activity) {
    // The module decides how the FragmentManager is taken from the activity; this class only
    // passes the activity along and checks the result.
    return Preconditions.checkNotNull(module.provideFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
