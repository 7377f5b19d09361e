/*
 * Sets the settings fragment's injected fields through four static setters: layout manager,
 * adapter, switch-to-user dialog and view model factory. Each setter writes its argument straight
 * into one field with no check. injectMembers has an empty body and sets nothing, so the fields
 * depend on callers invoking the setters.
 */
package app.settings.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.settings.adapter.SettingsAdapter;
import dagger.MembersInjector;
import photographer.settings.viewmodel.factory.PhotographerSettingsViewModelFactory;

public final class SettingsMembersInjector implements MembersInjector<PhotographerSettingsFragment> {
  // Members are injected through the static methods below.
  @Override
  public void injectMembers(PhotographerSettingsFragment instance) {
  }

  
  public static void setLinearLayoutManager(PhotographerSettingsFragment instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void setAdapter(PhotographerSettingsFragment instance, SettingsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void setSwitchToUserDialog(PhotographerSettingsFragment instance,
      SwitchToUserDialog switchToUserDialog) {
    // The SwitchToUserDialog lands in the field named switchToUserDialog.
    instance.switchToUserDialog = switchToUserDialog;
  }

  public static void setViewModelFactory(PhotographerSettingsFragment instance,
      PhotographerSettingsViewModelFactory viewModelFactory) {
    // The settings view model factory is kept in the fragment field named factory.
    instance.factory = viewModelFactory;
  }
}
