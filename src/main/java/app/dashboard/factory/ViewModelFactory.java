package app.dashboard.factory;

import app.prefs.RegistrationPrefs;
import usecase.AcceptInvitationUseCase;
import app.ixrivel.status.LocationTracker;
import app.ixrivel.status.PartnerListLoader;
import app.ixrivel.status.IxrivelCanceller;
import app.ixrivel.status.IxrivelCoordinator;
import app.ixrivel.status.IxrivelStatusProvider;
import app.client.feature.photosession.status.UpdatePhotosessionUseCase;
import app.ixrivel.viewmodel.IxrivelViewModelFactory;
import app.profile.repository.UserProfileRepository;
import app.services.factories.GetUserUseCase;
import com.galrolin.common.rx.AppSchedulers;
import com.galrolin.common.rx.EventBus;

/**
 * Holds the module plus one source for each of the thirteen dependencies of
 * createIxrivelViewModel. Every get() builds a new IxrivelViewModelFactory from fresh
 * get() results of all thirteen.
 */
public final class ViewModelFactory implements d.c.b_2<IxrivelViewModelFactory> {
    /**
     * Fields are listed alphabetically. The constructor, create, provideViewModel and
     * provideViewModelChecked share one parameter order, and those four lists must be kept in step
     * when a dependency is added or removed.
     */
    private final f.a.a_2<AcceptInvitationUseCase> acceptInvitationUseCaseProvider;
    private final f.a.a_2<AppSchedulers> appSchedulersProvider;
    private final f.a.a_2<e.b.a0.a_2> disposableContainerProvider;
    private final f.a.a_2<EventBus> eventBusProvider;
    private final f.a.a_2<GetUserUseCase> getUserUseCaseProvider;
    private final f.a.a_2<LocationTracker> locationTrackerProvider;
    private final MapsViewFactory module;
    private final f.a.a_2<PartnerListLoader> partnerListLoaderProvider;
    private final f.a.a_2<IxrivelCanceller> ixrivelCancellerProvider;
    private final f.a.a_2<IxrivelCoordinator> ixrivelCoordinatorProvider;
    private final f.a.a_2<IxrivelStatusProvider> ixrivelStatusProvider;
    private final f.a.a_2<RegistrationPrefs> registrationPrefsProvider;
    private final f.a.a_2<UpdatePhotosessionUseCase> updateIxrivelUseCaseProvider;
    private final f.a.a_2<UserProfileRepository> userRepositoryProvider;

    /**
     * Each source has a different type argument, so swapping two of them in a call is caught at
     * compile time. Only the module is not a source.
     */
    public ViewModelFactory(MapsViewFactory module, f.a.a_2<GetUserUseCase> getUserUseCaseProvider, f.a.a_2<UserProfileRepository> userRepositoryProvider, f.a.a_2<AcceptInvitationUseCase> acceptInvitationUseCaseProvider, f.a.a_2<UpdatePhotosessionUseCase> updateIxrivelUseCaseProvider, f.a.a_2<IxrivelCanceller> ixrivelCancellerProvider, f.a.a_2<IxrivelStatusProvider> ixrivelStatusProvider, f.a.a_2<EventBus> eventBusProvider, f.a.a_2<IxrivelCoordinator> ixrivelCoordinatorProvider, f.a.a_2<PartnerListLoader> partnerListLoaderProvider, f.a.a_2<LocationTracker> locationTrackerProvider, f.a.a_2<AppSchedulers> appSchedulersProvider, f.a.a_2<e.b.a0.a_2> disposableContainerProvider, f.a.a_2<RegistrationPrefs> registrationPrefsProvider) {
        this.module = module;
        this.getUserUseCaseProvider = getUserUseCaseProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.acceptInvitationUseCaseProvider = acceptInvitationUseCaseProvider;
        this.updateIxrivelUseCaseProvider = updateIxrivelUseCaseProvider;
        this.ixrivelCancellerProvider = ixrivelCancellerProvider;
        this.ixrivelStatusProvider = ixrivelStatusProvider;
        this.eventBusProvider = eventBusProvider;
        this.ixrivelCoordinatorProvider = ixrivelCoordinatorProvider;
        this.partnerListLoaderProvider = partnerListLoaderProvider;
        this.locationTrackerProvider = locationTrackerProvider;
        this.appSchedulersProvider = appSchedulersProvider;
        this.disposableContainerProvider = disposableContainerProvider;
        this.registrationPrefsProvider = registrationPrefsProvider;
    }

    public static ViewModelFactory create(MapsViewFactory module, f.a.a_2<GetUserUseCase> getUserUseCaseProvider, f.a.a_2<UserProfileRepository> userRepositoryProvider, f.a.a_2<AcceptInvitationUseCase> acceptInvitationUseCaseProvider, f.a.a_2<UpdatePhotosessionUseCase> updateIxrivelUseCaseProvider, f.a.a_2<IxrivelCanceller> ixrivelCancellerProvider, f.a.a_2<IxrivelStatusProvider> ixrivelStatusProvider, f.a.a_2<EventBus> eventBusProvider, f.a.a_2<IxrivelCoordinator> ixrivelCoordinatorProvider, f.a.a_2<PartnerListLoader> partnerListLoaderProvider, f.a.a_2<LocationTracker> locationTrackerProvider, f.a.a_2<AppSchedulers> appSchedulersProvider, f.a.a_2<e.b.a0.a_2> disposableContainerProvider, f.a.a_2<RegistrationPrefs> registrationPrefsProvider) {
        return new ViewModelFactory(module, getUserUseCaseProvider, userRepositoryProvider, acceptInvitationUseCaseProvider, updateIxrivelUseCaseProvider, ixrivelCancellerProvider, ixrivelStatusProvider, eventBusProvider, ixrivelCoordinatorProvider, partnerListLoaderProvider, locationTrackerProvider, appSchedulersProvider, disposableContainerProvider, registrationPrefsProvider);
    }

    public static IxrivelViewModelFactory provideViewModel(MapsViewFactory module, f.a.a_2<GetUserUseCase> getUserUseCaseProvider, f.a.a_2<UserProfileRepository> userRepositoryProvider, f.a.a_2<AcceptInvitationUseCase> acceptInvitationUseCaseProvider, f.a.a_2<UpdatePhotosessionUseCase> updateIxrivelUseCaseProvider, f.a.a_2<IxrivelCanceller> ixrivelCancellerProvider, f.a.a_2<IxrivelStatusProvider> ixrivelStatusProvider, f.a.a_2<EventBus> eventBusProvider, f.a.a_2<IxrivelCoordinator> ixrivelCoordinatorProvider, f.a.a_2<PartnerListLoader> partnerListLoaderProvider, f.a.a_2<LocationTracker> locationTrackerProvider, f.a.a_2<AppSchedulers> appSchedulersProvider, f.a.a_2<e.b.a0.a_2> disposableContainerProvider, f.a.a_2<RegistrationPrefs> registrationPrefsProvider) {
        // Arguments are evaluated left to right, so the thirteen get() calls run in parameter
        // order, from getUserUseCaseProvider to registrationPrefsProvider. If one throws, the
        // later ones are never asked.
        return provideViewModelChecked(module, getUserUseCaseProvider.get(), userRepositoryProvider.get(), acceptInvitationUseCaseProvider.get(), updateIxrivelUseCaseProvider.get(), ixrivelCancellerProvider.get(), ixrivelStatusProvider.get(), eventBusProvider.get(), ixrivelCoordinatorProvider.get(), partnerListLoaderProvider.get(), locationTrackerProvider.get(), appSchedulersProvider.get(), disposableContainerProvider.get(), registrationPrefsProvider.get());
    }

    public static IxrivelViewModelFactory provideViewModelChecked(MapsViewFactory module, GetUserUseCase getUserUseCase, UserProfileRepository userRepository, AcceptInvitationUseCase acceptInvitationUseCase, UpdatePhotosessionUseCase updateIxrivelUseCase, IxrivelCanceller ixrivelCanceller, IxrivelStatusProvider ixrivelStatusProvider, EventBus eventBus, IxrivelCoordinator ixrivelCoordinator, PartnerListLoader partnerListLoader, LocationTracker locationTracker, AppSchedulers appSchedulers, e.b.a0.a_2 disposableContainer, RegistrationPrefs registrationPrefs) {
        IxrivelViewModelFactory viewModelFactory = module.createIxrivelViewModel(getUserUseCase, userRepository, acceptInvitationUseCase, updateIxrivelUseCase, ixrivelCanceller, ixrivelStatusProvider, eventBus, ixrivelCoordinator, partnerListLoader, locationTracker, appSchedulers, disposableContainer, registrationPrefs);
        d.c.d_2.a(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
        return (IxrivelViewModelFactory) viewModelFactory;
    }

    @Override
    public IxrivelViewModelFactory get() {
        // Passes the stored fields in constructor order, not declaration order.
        return provideViewModel(this.module, this.getUserUseCaseProvider, this.userRepositoryProvider, this.acceptInvitationUseCaseProvider, this.updateIxrivelUseCaseProvider, this.ixrivelCancellerProvider, this.ixrivelStatusProvider, this.eventBusProvider, this.ixrivelCoordinatorProvider, this.partnerListLoaderProvider, this.locationTrackerProvider, this.appSchedulersProvider, this.disposableContainerProvider, this.registrationPrefsProvider);
    }
}
