/*
 * Builds IxrivelViewModelFactory objects for the injection graph through three steps that can also
 * be called separately. get() hands the module and the thirteen stored Providers to
 * provideIxrivelViewModelFactory, which calls get() on each Provider.
 * provideIxrivelViewModelFactoryChecked then passes the thirteen values to the module's
 * createIxrivelViewModelFactory and rejects a null result. Callers that already hold the values
 * can go straight to the checked method. The fields are declared in a different order from the
 * parameters, so the parameter order, not the field order, decides which value goes where.
 */
package app.dashboard.factory;

import app.prefs.RegistrationPrefs;
import usecase.AcceptInvitationUseCase;
import app.ixrivel.status.LocationTracker;
import app.ixrivel.status.PartnerListLoader;
import app.ixrivel.status.IxrivelCanceller;
import app.ixrivel.status.IxrivelCoordinator;
import app.ixrivel.status.IxrivelStatusProvider;
import app.ixrivel.status.UpdateIxrivelUseCase;
import app.ixrivel.viewmodel.IxrivelViewModelFactory;
import app.profile.repository.UserProfileRepository;
import app.services.factories.GetUserUseCase;
import com.galrolin.common.rx.AppSchedulers;
import com.galrolin.common.rx.EventBus;

/**
 * Holds the module plus one source for each of the thirteen dependencies of
 * createIxrivelViewModelFactory. Every get() builds a new IxrivelViewModelFactory from fresh
 * get() results of all thirteen.
 */
public final class IxrivelViewModelFactoryProvider implements dagger.internal.Factory<IxrivelViewModelFactory> {
    /**
     * The constructor, create, provideIxrivelViewModelFactory and
     * provideIxrivelViewModelFactoryChecked share one parameter order, and those four lists must
     * be kept in step when a dependency is added or removed.
     */
    private final javax.inject.Provider<AcceptInvitationUseCase> acceptInvitationUseCaseProvider;
    /**
     * Its value reaches the module as schedulersFacade, the eleventh of the thirteen values.
     */
    private final javax.inject.Provider<AppSchedulers> appSchedulersProvider;
    /**
     * Asked on every get(), so whether two view-model factories share one CompositeDisposable
     * depends on what this Provider returns.
     */
    private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;
    private final javax.inject.Provider<EventBus> eventBusProvider;
    private final javax.inject.Provider<GetUserUseCase> getUserUseCaseProvider;
    private final javax.inject.Provider<LocationTracker> locationTrackerProvider;
    /**
     * Not wrapped in a Provider, so the same module object serves every get(). UserMapsModule has
     * no fields, so calls carry no state between them.
     */
    private final UserMapsModule module;
    private final javax.inject.Provider<PartnerListLoader> partnerListLoaderProvider;
    private final javax.inject.Provider<IxrivelCanceller> ixrivelCancellerProvider;
    private final javax.inject.Provider<IxrivelCoordinator> ixrivelCoordinatorProvider;
    /**
     * Lacks the Provider suffix of its neighbours but is still a Provider; its get() result is the
     * sixth value passed to the module.
     */
    private final javax.inject.Provider<IxrivelStatusProvider> ixrivelStatusProvider;
    /**
     * Its value is the thirteenth and last one passed to the module.
     */
    private final javax.inject.Provider<RegistrationPrefs> registrationPrefsProvider;
    private final javax.inject.Provider<UpdateIxrivelUseCase> updateIxrivelUseCaseProvider;
    private final javax.inject.Provider<UserProfileRepository> userProfileRepositoryProvider;

    /**
     * Each source has a different type argument, so swapping two of them in a call is caught at
     * compile time. Only the module is not a source.
     */
    public IxrivelViewModelFactoryProvider(UserMapsModule module, javax.inject.Provider<GetUserUseCase> getUserUseCaseProvider, javax.inject.Provider<UserProfileRepository> userProfileRepositoryProvider, javax.inject.Provider<AcceptInvitationUseCase> acceptInvitationUseCaseProvider, javax.inject.Provider<UpdateIxrivelUseCase> updateIxrivelUseCaseProvider, javax.inject.Provider<IxrivelCanceller> ixrivelCancellerProvider, javax.inject.Provider<IxrivelStatusProvider> ixrivelStatusProvider, javax.inject.Provider<EventBus> eventBusProvider, javax.inject.Provider<IxrivelCoordinator> ixrivelCoordinatorProvider, javax.inject.Provider<PartnerListLoader> partnerListLoaderProvider, javax.inject.Provider<LocationTracker> locationTrackerProvider, javax.inject.Provider<AppSchedulers> appSchedulersProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider, javax.inject.Provider<RegistrationPrefs> registrationPrefsProvider) {
        // Only stores references. None of the Providers is called, so constructing this class
        // builds none of the thirteen dependencies.
        this.module = module;
        this.getUserUseCaseProvider = getUserUseCaseProvider;
        this.userProfileRepositoryProvider = userProfileRepositoryProvider;
        this.acceptInvitationUseCaseProvider = acceptInvitationUseCaseProvider;
        this.updateIxrivelUseCaseProvider = updateIxrivelUseCaseProvider;
        this.ixrivelCancellerProvider = ixrivelCancellerProvider;
        this.ixrivelStatusProvider = ixrivelStatusProvider;
        this.eventBusProvider = eventBusProvider;
        this.ixrivelCoordinatorProvider = ixrivelCoordinatorProvider;
        this.partnerListLoaderProvider = partnerListLoaderProvider;
        this.locationTrackerProvider = locationTrackerProvider;
        this.appSchedulersProvider = appSchedulersProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        // No argument is null-checked. A null Provider fails at its own get() call. A null module
        // fails only after all thirteen get() calls have succeeded, when the checked method calls
        // into it.
        this.registrationPrefsProvider = registrationPrefsProvider;
    }

    /**
     * Static shortcut that adds nothing to the constructor, with the same fourteen parameters in
     * the same order.
     */
    public static IxrivelViewModelFactoryProvider create(UserMapsModule module, javax.inject.Provider<GetUserUseCase> getUserUseCaseProvider, javax.inject.Provider<UserProfileRepository> userProfileRepositoryProvider, javax.inject.Provider<AcceptInvitationUseCase> acceptInvitationUseCaseProvider, javax.inject.Provider<UpdateIxrivelUseCase> updateIxrivelUseCaseProvider, javax.inject.Provider<IxrivelCanceller> ixrivelCancellerProvider, javax.inject.Provider<IxrivelStatusProvider> ixrivelStatusProvider, javax.inject.Provider<EventBus> eventBusProvider, javax.inject.Provider<IxrivelCoordinator> ixrivelCoordinatorProvider, javax.inject.Provider<PartnerListLoader> partnerListLoaderProvider, javax.inject.Provider<LocationTracker> locationTrackerProvider, javax.inject.Provider<AppSchedulers> appSchedulersProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider, javax.inject.Provider<RegistrationPrefs> registrationPrefsProvider) {
        return new IxrivelViewModelFactoryProvider(module, getUserUseCaseProvider, userProfileRepositoryProvider, acceptInvitationUseCaseProvider, updateIxrivelUseCaseProvider, ixrivelCancellerProvider, ixrivelStatusProvider, eventBusProvider, ixrivelCoordinatorProvider, partnerListLoaderProvider, locationTrackerProvider, appSchedulersProvider, compositeDisposableProvider, registrationPrefsProvider);
    }

    /**
     * Takes the Providers rather than their values, so every call pulls a fresh value from each of
     * the thirteen before building.
     */
    public static IxrivelViewModelFactory provideIxrivelViewModelFactory(UserMapsModule module, javax.inject.Provider<GetUserUseCase> getUserUseCaseProvider, javax.inject.Provider<UserProfileRepository> userProfileRepositoryProvider, javax.inject.Provider<AcceptInvitationUseCase> acceptInvitationUseCaseProvider, javax.inject.Provider<UpdateIxrivelUseCase> updateIxrivelUseCaseProvider, javax.inject.Provider<IxrivelCanceller> ixrivelCancellerProvider, javax.inject.Provider<IxrivelStatusProvider> ixrivelStatusProvider, javax.inject.Provider<EventBus> eventBusProvider, javax.inject.Provider<IxrivelCoordinator> ixrivelCoordinatorProvider, javax.inject.Provider<PartnerListLoader> partnerListLoaderProvider, javax.inject.Provider<LocationTracker> locationTrackerProvider, javax.inject.Provider<AppSchedulers> appSchedulersProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider, javax.inject.Provider<RegistrationPrefs> registrationPrefsProvider) {
        // Arguments are evaluated left to right, so the thirteen get() calls run in parameter
        // order, from getUserUseCaseProvider to registrationPrefsProvider. If one throws, the
        // later ones are never asked.
        return provideIxrivelViewModelFactoryChecked(module, getUserUseCaseProvider.get(), userProfileRepositoryProvider.get(), acceptInvitationUseCaseProvider.get(), updateIxrivelUseCaseProvider.get(), ixrivelCancellerProvider.get(), ixrivelStatusProvider.get(), eventBusProvider.get(), ixrivelCoordinatorProvider.get(), partnerListLoaderProvider.get(), locationTrackerProvider.get(), appSchedulersProvider.get(), compositeDisposableProvider.get(), registrationPrefsProvider.get());
    }

    /**
     * Touches no Provider and uses each argument exactly as given, so a caller holding shared
     * instances gets a factory built on exactly those.
     */
    public static IxrivelViewModelFactory provideIxrivelViewModelFactoryChecked(UserMapsModule module, GetUserUseCase getUserUseCase, UserProfileRepository userProfileRepository, AcceptInvitationUseCase acceptInvitationUseCase, UpdateIxrivelUseCase updateIxrivelUseCase, IxrivelCanceller ixrivelCanceller, IxrivelStatusProvider ixrivelStatusProvider, EventBus eventBus, IxrivelCoordinator ixrivelCoordinator, PartnerListLoader partnerListLoader, LocationTracker locationTracker, AppSchedulers appSchedulers, io.reactivex.disposables.CompositeDisposable compositeDisposable, RegistrationPrefs registrationPrefs) {
        // The module builds a new IxrivelViewModelFactory with a new MutableLiveData on each call,
        // so two calls never share that LiveData even when every other argument is the same
        // object.
        IxrivelViewModelFactory viewModelFactory = module.createIxrivelViewModelFactory(getUserUseCase, userProfileRepository, acceptInvitationUseCase, updateIxrivelUseCase, ixrivelCanceller, ixrivelStatusProvider, eventBus, ixrivelCoordinator, partnerListLoader, locationTracker, appSchedulers, compositeDisposable, registrationPrefs);
        // A null from the module becomes a NullPointerException carrying this message, rather than
        // a null result reaching get() or any other caller.
        dagger.internal.Preconditions.checkNotNull(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
        // The returned object is the one the module built; nothing wraps it.
        return viewModelFactory;
    }

    /**
     * Nothing is cached on this instance, so each get() runs the whole chain again and returns a
     * different IxrivelViewModelFactory.
     */
    @Override
    public IxrivelViewModelFactory get() {
        // Passes the stored fields in constructor order, not declaration order.
        return provideIxrivelViewModelFactory(this.module, this.getUserUseCaseProvider, this.userProfileRepositoryProvider, this.acceptInvitationUseCaseProvider, this.updateIxrivelUseCaseProvider, this.ixrivelCancellerProvider, this.ixrivelStatusProvider, this.eventBusProvider, this.ixrivelCoordinatorProvider, this.partnerListLoaderProvider, this.locationTrackerProvider, this.appSchedulersProvider, this.compositeDisposableProvider, this.registrationPrefsProvider);
    }
}
