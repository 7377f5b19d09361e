package app.di.media;

import app.services.factories.GetUserUseCase;
import app.profile.repository.UserProfileRepository;
import app.photographer.status.CurrentIxrivelStatusUseCase;
import app.photographer.status.IxrivelStatusProvider;
import app.ixrivel.status.LocationTracker;
import app.ixrivel.status.PartnerListLoader;
import app.ixrivel.status.IxrivelCanceller;
import app.ixrivel.status.UpdateIxrivelUseCase;
import app.ixrivel.factory.IxrivelMainViewModelFactory;
import app.prefs.RegistrationPrefs;

import com.galrolin.common.rx.AppSchedulers;
import com.galrolin.common.rx.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IxrivelMainViewModelFactoryProvider implements Factory<IxrivelMainViewModelFactory> {
  @Override
  public IxrivelMainViewModelFactory get() {
    // No providers are held; the static method takes the dependencies directly.
    throw new UnsupportedOperationException();
  }

	/**
	 * Builds the ixrivel view-model factory from eleven dependencies, forwarded in order to
	 * provideViewModelFactory. Every parameter has a distinct type, so a swapped pair
	 * fails to compile instead of wiring the wrong object.
	 */
	public static IxrivelMainViewModelFactory proxyViewModelFactory(PhotographerMainMapModule instance, GetUserUseCase getUserUseCase, UserProfileRepository userProfileRepository, AppSchedulers appSchedulers, EventBus eventBus, RegistrationPrefs registrationPrefs, LocationTracker locationTracker, PartnerListLoader partnerListLoader, CurrentIxrivelStatusUseCase currentIxrivelStatusUseCase, IxrivelStatusProvider statusProvider, UpdateIxrivelUseCase updateIxrivelUseCase, IxrivelCanceller canceller) {
		// A null result throws NullPointerException with this message.
		return Preconditions.checkNotNull(instance.provideViewModelFactory(getUserUseCase, userProfileRepository, appSchedulers, eventBus, registrationPrefs, locationTracker, partnerListLoader, currentIxrivelStatusUseCase, statusProvider, updateIxrivelUseCase, canceller), "Cannot return null from a non-@Nullable @Provides method");
	}
}
