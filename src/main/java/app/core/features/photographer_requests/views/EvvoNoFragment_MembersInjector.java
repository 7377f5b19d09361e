package app.core.features.photographer_requests.views;

import app.evvono.presentation.factory.EvvoNoViewModelFactory;
import app.evvono.ui.EvvoNoFragment;
import com.galrolin.common.rx.AppSchedulers;

import dagger.MembersInjector;

/**
 * Assigns EvvoNoFragment's fields directly, with no null checks.
 */
public final class EvvoNoFragment_MembersInjector implements MembersInjector<EvvoNoFragment> {
  // Members are injected through the static methods below.
  @Override
  public void injectMembers(EvvoNoFragment instance) {
  }

  public static void injectViewModelFactory(EvvoNoFragment instance, EvvoNoViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSchedulers(EvvoNoFragment instance, AppSchedulers schedulersFacade) {
    instance.schedulersFacade = schedulersFacade;
  }
}
