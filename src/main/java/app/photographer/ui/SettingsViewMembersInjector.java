/*
 * Sets the four injected fields of UserSettingsFragment: the view model factory, the
 * switch-to-photographer dialog, the layout manager and the settings adapter. Each static method
 * writes one field directly on the given instance, so those fields must be visible from this
 * package. injectMembers does not fill them; it throws instead.
 */
package app.photographer.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import app.settings.adapter2.SettingsAdapter;
import app.usermain.settings.viewmodel.factory.UserMainSettingsViewModelFactory;
import dagger.MembersInjector;

public final class SettingsViewMembersInjector
    implements MembersInjector<UserSettingsFragment> {
  @Override
  public void injectMembers(final UserSettingsFragment instance) {
    // No providers are held; members are set through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectFactory(UserSettingsFragment instance,
      final UserMainSettingsViewModelFactory factory) {
    // No null check is made here, so a null argument is stored as it is.
    instance.factory = factory;
  }

  public static void injectSwitchToPhotographerDialog(UserSettingsFragment instance,
      final SwitchToPhotographerDialog switchToPhotographerDialog) {
    instance.switchToPhotographerDialog = switchToPhotographerDialog;
  }

  public static void injectLayoutManager(UserSettingsFragment instance,
      final LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectSettingsAdapter(UserSettingsFragment instance,
      final SettingsAdapter adapter) {
    instance.adapter = adapter;
  }
}
