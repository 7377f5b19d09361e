/*
 * Builds the app's object graph from one AppModule. A few app-wide objects are cached with
 * DoubleCheck: the EventBus, push token provider, registration prefs, FCM API service and context.
 * Most repositories are built anew on each request. inject(GalroLinApp) gives the app dispatching
 * injectors for 11 activity classes and 2 service classes. Injecting one of those takes a fresh
 * builder from the matching provider field, seeds it with the instance, builds a subcomponent and
 * calls its inject. The two main activity subcomponents carry a 9-entry fragment map, so fragments
 * are injected the same way. Every subcomponent reads root fields directly, so the root's
 * initialize must finish before any injection.
 */
package com.galrolin.common.di;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.media.MediaPlayer;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.common.collect.ImmutableMap;
import com.galrolin.common.GalroLinAppMembersInjector;
import com.galrolin.common.GalroLinApp;
import com.galrolin.common.rx.AppSchedulers;
import com.galrolin.common.rx.EventBus;
import com.galrolin.common.rx.AppSchedulersFactory;
import com.galrolin.data.api.FcmApiService;
import com.galrolin.device.location.LocationSource;
import com.galrolin.device.location.LocationStatusBroadcastReceiver;
import com.galrolin.device.location.LocationStatusReceiverFactory;
import com.galrolin.device.location.di.LocationModule;
import com.galrolin.device.location.di.LocationSourceFactory;
import com.galrolin.device.services.update_photographer_location_service.UpdatePhotographerLocationForegroundService;
import com.galrolin.device.services.update_photographer_location_service.UpdatePhotographerLocationServiceInjector;
import com.galrolin.device.services.update_photographer_location_service.di.UpdatePhotographerLocationServiceModule;
import com.galrolin.device.services.update_photographer_location_service.di.PhotographerLocationClientFactory;
import com.galrolin.device.services.update_user_location_service.UpdateUserLocationForegroundService;
import com.galrolin.device.services.update_user_location_service.UpdateUserLocationServiceInjector;
import com.galrolin.device.services.update_user_location_service.di.UpdateUserLocationServiceModule;
import com.galrolin.device.services.update_user_location_service.di.UserLocationClientFactory;
import com.galrolin.features.photographer_gallery_full_screen_image.views.PhotographerGalleryFullScreenImageActivity;
import com.galrolin.features.photographer_gallery_full_screen_image.views.PhotographerGalleryFullScreenImageActivityInjector;
import com.galrolin.features.photographer_main.views.PhotographerMainActivity;
import com.galrolin.features.photographer_main.views.PhotographerMainActivityInjector;
import com.galrolin.features.photographer_personal_data_input.views.PhotographerPersonalDataInputActivity;
import com.galrolin.features.photographer_personal_data_input.views.PhotographerPersonalDataInputActivityInjector;
import com.galrolin.features.photographer_waiting_list.views.PhotographerWaitingListActivity;
import com.galrolin.features.photographer_waiting_list.views.PhotographerWaitingListActivityInjector;
import com.galrolin.features.social_sign_in.views.SocialSignInActivity;
import com.galrolin.features.social_sign_in.views.SocialSignInActivityInjector;
import com.galrolin.features.splash.views.SplashActivity;
import com.galrolin.features.splash.views.SplashActivityMembersInjector;
import com.galrolin.features.splash.views.UpdateAppDialog;
import com.galrolin.features.user_edit_personal_data.views.UserEditPersonalDataActivity;
import com.galrolin.features.user_edit_personal_data.views.UserEditPersonalDataActivityMembersInjector;
import com.galrolin.features.user_gallery_full_screen_image.views.UserGalleryFullScreenActivity;
import com.galrolin.features.user_gallery_full_screen_image.views.UserGalleryFullScreenActivityMembersInjector;
import com.galrolin.features.user_main.views.UserMainActivity;
import com.galrolin.features.user_main.views.UserMainActivityMembersInjector;
import com.galrolin.features.user_personal_data_input.views.UserPersonalDataInputActivity;
import com.galrolin.features.user_personal_data_input.views.UserPersonalDataInputActivityMembersInjector;
import com.galrolin.features.welcome.views.WelcomeActivity;
import org.imperiumlabs.geofirestore.GeoFirestore;
import com.galrolin.features.welcome.views.WelcomeActivityMembersInjector;

import app.firebase.FirestoreRepository;
import app.core.data.firebase.FirestoreRepository_Factory;
import app.firebase.NearbyUsersRepository;
import app.core.data.firebase.NearbyUsersRepository_Factory;
import app.firebase.ProfilePhotoUploader;
import app.core.data.firebase.ProfilePhotoUploader_Factory;
import app.firebase.PushTokenProvider;
import app.prefs.RegistrationPrefs;
import app.remote.PartnerRepository;
import app.core.data.repository.PartnerRepository_Factory;
import app.remote.SettingsRepository;
import app.core.data.repository.SettingsRepository_Factory;
import app.remote.NotificationRepository;
import app.core.data.repository.NotificationRepository_Factory;
import app.remote.OrderRepository;
import app.remote.DirectionsRepository;
import app.core.data.repository.DirectionsRepository_Factory;
import app.remote.IxrivelRepository;
import app.core.data.repository.IxrivelRepository_Factory;
import app.remote.UserRepository;
import app.core.data.repository.UserRepository_Factory;
import app.partner.ui.PartnerBottomSheet;
import app.ixrivel.gallery.adapter.GalleryAdapter;
import app.gallery.di.GalleryAdapterProvider;
import app.gallery.di.GalleryLayoutManagerProvider;
import app.gallery.di.IxriVelGalleryViewModelFactoryProvider;
import app.ixrivel.gallery.viewmodel.IxriVelGalleryViewModelFactory;
import app.gallery.injection.IxriVelGalleryFragment;
import app.gallery.injection.GalleryMembersInjector;
import app.photographer.pager.PhotographerPagerAdapter;
import app.di.photographer.PhotographerMainModule;
import app.di.photographer.PhotographerMainFragmentManagerFactory;
import app.di.photographer.PhotographerMainMapFragmentFactory;
import app.di.photographer.PhotographerPagerAdapterFactory;
import app.di.photographer.PhotographerGalleryFragmentFactory;
import app.di.photographer.PhotographerViewModelFactoryProvider;
import app.di.media.PhotographerPartnersAdapterFactory;
import app.di.media.AlertDialogFactory;
import app.di.media.HorizontalLayoutManagerFactory;
import app.di.media.PhotographerPartnerBottomSheetFactory;
import app.di.media.MediaPlayerFactory;
import app.di.media.IxrivelRequestDialogFactory;
import app.di.media.IxrivelMainViewModelFactoryProvider;
import app.photographer.status.CurrentIxrivelStatusUseCase;
import app.photographer.status.IxrivelStatusProvider;
import app.location.event.PhotographerMainMapFragment;
import app.location.event.PhotographerMainMapFragmentInjector;
import app.location.event.IxrivelRequestDialog;
import app.photographer.factory.PhotographerModule;
import app.photographer.factory.PhotographerPersonalDataViewModelFactoryProvider;
import app.di.ixrivel.PhotographerGalleryRowAdapterFactory;
import app.di.ixrivel.IxrivelLayoutManagerFactory;
import app.di.ixrivel.PhotographerGalleryViewModelFactoryProvider;
import photographer.gallery.data.GalleryRowsLoader;
import app.photographer.gallery.viewmodel.factory.PhotographerGalleryViewModelFactory;
import app.di.ixrivel.injection.PhotographerGalleryFragment;
import app.di.ixrivel.injection.IxrivelMembersInjector;
import app.evvono.di.EvvoNoModule;
import app.evvono.di.EvvoNoViewModelFactoryProvider;
import app.evvono.domain.EvvoNoUseCase;
import app.evvono.presentation.factory.EvvoNoViewModelFactory;
import app.evvono.ui.EvvoNoFragment;
import app.core.features.photographer_requests.views.EvvoNoFragment_MembersInjector;
import app.settings.factory.PhotographerSettingsAdapterFactory;
import app.settings.factory.SettingsLayoutManagerFactory;
import app.settings.factory.SwitchToUserDialogFactory;
import app.settings.factory.PhotographerSettingsViewModelFactoryProvider;
import photographer.settings.viewmodel.factory.PhotographerSettingsViewModelFactory;
import app.settings.ui.SwitchToUserDialog;
import app.settings.ui.PhotographerSettingsFragment;
import app.settings.ui.SettingsMembersInjector;
import app.admin.di.AdminModule;
import app.admin.di.AdminViewModelFactoryProvider;
import app.admin.notify.SendNotificationToAdminUseCase;
import app.admin.notify.SendNotificationToAdminUseCaseFactory;
import app.admin.viewmodel.factory.AdminViewModelFactory;
import app.signin.factories.SocialSignInModule;
import app.signin.factories.LoginViewModelFactoryProvider;
import app.login.viewmodel.LoginViewModelFactory;
import app.splash.di.SplashModule;
import app.splash.di.UpdateAppDialogFactory;
import app.splash.di.SplashViewModelFactoryProvider;
import app.services.factories.CheckAppVersionUseCaseFactory;
import app.services.factories.GetUserUseCase;
import app.services.factories.GetUserUseCaseFactory;
import app.splash.viewmodel.SplashViewModelFactory;
import app.chat.factories.ProfileModule;
import app.chat.factories.UserProfileViewModelFactoryProvider;
import app.profile.repository.UserProfileRepository;
import app.profile.repository.UserProfileRepository_Factory;
import app.profile.viewmodel.factory.UserProfileViewModelFactory;
import app.gallery.adapter2.PhotoGalleryAdapter;
import app.ixrivel.di.IxrivelModule;
import app.core.features.user_gallery.di.IxrivelModule_ProvideAdapterFactory;
import app.core.features.user_gallery.di.IxrivelModule_ProvideLayoutManagerFactory;
import app.core.features.user_gallery.di.IxrivelModule_ProvideViewModelFactory;
import app.ixrivel.domain.GetIxrivelDetailsUseCase;
import app.core.features.user_gallery.domain.GetIxrivelDetailsUseCase_Factory;
import user.ixrivel.detail.factory.IxrivelDetailViewModelFactory;
import user.ixrivel.gallery.views.UserIxrivelGalleryFragment;
import app.core.features.user_gallery.views.UserIxrivelGalleryFragment_MembersInjector;
import app.photo.di.PhotoModule;
import app.photo.di.PhotoViewModelFactoryProvider;
import app.photo.viewmodel.factory.PhotoViewModelFactory;
import app.main.pager.MainPagerAdapter;
import app.main.di.MainModule;
import app.main.di.UserMainFragmentManagerFactory;
import app.main.di.MainPagerAdapterFactory;
import app.main.di.UserMapsFragmentFactory;
import app.main.di.FcmTokenViewModelFactoryProvider;
import app.fcm.usecase.ObserveFcmTokenUpdatesUseCase;
import app.fcm.usecase.ObserveFcmTokenUpdatesUseCaseFactory;
import app.fcm.viewmodel.factory.FcmTokenViewModelFactory;
import partners.ui.PartnersAdapter;
import app.dashboard.factory.UserMapsModule;
import app.dashboard.factory.UserPartnersAdapterFactory;
import app.dashboard.factory.PermissionDialogFactory;
import app.dashboard.factory.RequestingPhotoshootDialogFactory;
import app.dashboard.factory.ContextLayoutManagerFactory;
import app.dashboard.factory.UserPartnerBottomSheetFactory;
import app.ixrivel.status.IxrivelCanceller;
import app.core.features.user_map.domain.IxrivelCanceller_Factory;
import app.ixrivel.status.UpdateIxrivelUseCase;
import app.core.features.user_map.domain.UpdateIxrivelUseCase_Factory;
import app.ixrivel.status.PartnerListLoader;
import app.core.features.user_map.domain.PartnerListLoader_Factory;
import app.core.features.user_map.domain.IxrivelStatusProvider_Factory;
import app.core.features.user_map.domain.IxrivelCoordinator_Factory;
import app.ixrivel.status.LocationTracker;
import app.core.features.user_map.domain.LocationTracker_Factory;
import app.ixrivel.dialog.PhotoshootFinishedDialog;
import app.ixrivel.dialog.RequestingPhotoshootDialog;
import app.ixrivel.dialog.UserMapsFragment;
import app.core.features.user_map.views.UserMapsFragment_MembersInjector;
import app.core.features.user_personal_data_input.di.UserPersonalDataInputModule_ProvideViewModelFactory;
import usecase.AcceptInvitationUseCase;
import app.core.features.user_personal_data_input.domain.AcceptInvitationUseCase_Factory;
import usecase.SaveUserDataUseCase;
import app.core.features.user_personal_data_input.domain.SaveUserDataUseCase_Factory;
import usecase.UploadImageUseCase;
import app.invitation.accept.AcceptInvitationViewModelFactory;
import app.gallery.di2.UserGalleryRowAdapterFactory;
import app.gallery.di2.GalleryViewModelFactoryProvider;
import app.gallery.viewmodel.factory.GalleryViewModelFactory;
import app.photolist.inject.UserGalleryFragment;
import app.photolist.inject.PhotoListInjector;
import app.di.providers.UserSettingsAdapterFactory;
import app.di.providers.SwitchToPhotographerDialogFactory;
import app.di.providers.UserMainSettingsViewModelFactoryProvider;
import app.usermain.settings.viewmodel.factory.UserMainSettingsViewModelFactory;
import app.photographer.ui.SwitchToPhotographerDialog;
import app.photographer.ui.UserSettingsFragment;
import app.photographer.ui.SettingsViewMembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

// Dagger component wiring the app's activities, services and fragments.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Copied from the builder in initialize. Helpers that call AppModule's provider methods
   * directly, such as firestoreRepository() and locationStore(), read it later. Those helpers run
   * only during injection, after the constructor has returned, so the field is set by then. The
   * root builder has already refused a null module.
   */
  private AppModule appModule;

  /**
   * Activity builder providers. Their get() returns a new builder on every call and nothing caches
   * it, so each dispatch through activityInjector() starts a separate subcomponent with its own
   * memoized objects. Holding providers instead of builders defers all work until an activity of
   * that class is injected.
   */
  private Provider<SplashActivitySubcomponent.Builder> splashActivityBuilderProvider;

  private Provider<UserMainActivitySubcomponent.Builder> userMainActivityBuilderProvider;

  private Provider<WelcomeActivitySubcomponent.Builder> welcomeActivityBuilderProvider;

  private Provider<SocialSignInActivitySubcomponent.Builder> socialSignInActivityBuilderProvider;

  private Provider<UserPersonalDataInputActivitySubcomponent.Builder> userPersonalDataInputBuilderProvider;

  private Provider<UserGalleryFullScreenActivitySubcomponent.Builder> userGalleryFullScreenBuilderProvider;

  private Provider<UserEditPersonalDataActivitySubcomponent.Builder> userEditPersonalDataBuilderProvider;

  private Provider<PhotographerWaitingListActivitySubcomponent.Builder> photographerWaitingListBuilderProvider;

  private Provider<PhotographerPersonalDataInputActivitySubcomponent.Builder> photographerPersonalDataInputBuilderProvider;

  private Provider<PhotographerMainActivitySubcomponent.Builder> photographerMainBuilderProvider;

  private Provider<PhotographerGalleryFullScreenImageActivitySubcomponent.Builder> photographerGalleryFullScreenBuilderProvider;

  /**
   * The two service builder providers feed serviceInjectorMap(). As with the activities, each
   * get() yields a new builder. A service injected twice therefore gets two unrelated
   * subcomponents, each creating its own fused location client on first use.
   */
  private Provider<UpdateUserLocationForegroundServiceSubcomponent.Builder> updateUserLocationServiceBuilderProvider;

  private Provider<UpdatePhotographerLocationForegroundServiceSubcomponent.Builder> updatePhotographerLocationServiceBuilderProvider;

  /**
   * Not wrapped in DoubleCheck, so this class caches nothing it returns; any sharing of one
   * Firestore instance rests on AppModule's own method. firestoreRepositoryFactory,
   * userRepositoryFactory, geoFirestoreFactory and several subcomponent factories are composed on
   * top of it.
   */
  private FirebaseFirestoreFactory firebaseFirestoreFactory;

  /**
   * These factories are the Provider-shaped counterparts of firestoreRepository(),
   * profilePhotoUploader() and userRepository(). Subcomponents that memoize a view model factory
   * need Providers rather than direct calls, so they compose these root fields into their own
   * factory chains.
   */
  private FirestoreRepository_Factory firestoreRepositoryFactory;

  private FirebaseStorageFactory firebaseStorageFactory;

  private ProfilePhotoUploader_Factory profilePhotoUploaderFactory;

  private UserRepository_Factory userRepositoryFactory;

  /**
   * Handed to the memoized view model factory providers of the user gallery, user maps, user main
   * and splash subcomponents. The welcome subcomponent skips it and calls the module method
   * directly.
   */
  private CompositeDisposableFactory compositeDisposableFactory;

  /**
   * Holds the single EventBus for the component. Dialogs, activities and view model factories in
   * many subcomponents receive this same provider, so they all end up with the same bus object.
   */
  private Provider<EventBus> eventBusProvider;

  /**
   * Fragment builder providers. Only the fragmentInjectorMap() methods of the two main activity
   * subcomponents read them; the root maps do not.
   */
  private Provider<UserMapsFragmentSubcomponent.Builder> userMapsFragmentBuilderProvider;

  private Provider<UserSettingsFragmentSubcomponent.Builder> userSettingsFragmentBuilderProvider;

  private Provider<UserGalleryFragmentSubcomponent.Builder> userGalleryFragmentBuilderProvider;

  private Provider<UserIxrivelGalleryFragmentSubcomponent.Builder> userIxrivelGalleryFragmentBuilderProvider;

  private Provider<EvvoNoFragmentSubcomponent.Builder> evvoNoFragmentBuilderProvider;

  private Provider<PhotographerSettingsFragmentSubcomponent.Builder> photographerSettingsFragmentBuilderProvider;

  private Provider<PhotographerGalleryFragmentSubcomponent.Builder> photographerGalleryFragmentBuilderProvider;

  private Provider<PhotographerMainMapFragmentSubcomponent.Builder> photographerMainMapFragmentBuilderProvider;

  private Provider<IxriVelGalleryFragmentSubcomponent.Builder> ixriVelGalleryFragmentBuilderProvider;

  /**
   * Each of these four is wrapped in DoubleCheck in initialize, so each yields one object for the
   * whole component. Subcomponents read them directly instead of building their own copies.
   */
  private Provider<PushTokenProvider> pushTokenProvider;

  private Provider<RegistrationPrefs> registrationPrefsProvider;

  private Provider<FcmApiService> fcmApiServiceProvider;

  private Provider<Context> contextProvider;

  /**
   * Read only by the user maps subcomponent's nearby-users factory. The two location services
   * build their GeoFirestore through locationStore() instead, which caches nothing.
   */
  private GeoFirestoreFactory geoFirestoreFactory;

  /**
   * Private, so the only way in is builder().build(), which has already rejected a missing
   * AppModule. All wiring happens in initialize, so the component is complete when the constructor
   * returns.
   */
  private DaggerAppComponent(DaggerAppComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Entry point for the root component. The caller must pass an AppModule through appModule(...)
   * before build(), or build() throws IllegalStateException.
   */
  public static DaggerAppComponentBuilder builder() {
    return new DaggerAppComponentBuilder();
  }

  /**
   * Builds a new dispatching injector over a freshly built map on every call. injectApp calls it
   * once per inject(GalroLinApp), so repeated injection yields separate injectors with equal
   * contents.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
  }

  /**
   * Same per-call pattern as activityInjector(), over the two-entry service map. A service whose
   * class is not a key cannot be dispatched; dagger.android's dispatching injector reports that
   * with IllegalArgumentException.
   */
  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(serviceInjectorMap());
  }

  /**
   * Calls AppModule's storage method directly, with no caching, and wraps the result in a new
   * uploader on each call. userRepository() and many subcomponent helpers call it, so each graph
   * they build holds its own uploader.
   */
  private ProfilePhotoUploader profilePhotoUploader() {
    return new ProfilePhotoUploader(FirebaseStorageFactory.provideFirebaseStorage(appModule));
  }

  /**
   * Same direct-call shape: a new FirestoreRepository per call over whatever Firestore the module
   * method returns. userRepository() and every ixrivelRepository() helper call it, so no two
   * repositories built this way share a FirestoreRepository.
   */
  private FirestoreRepository firestoreRepository() {
    return new FirestoreRepository(FirebaseFirestoreFactory.provideFirebaseFirestore(appModule));
  }

  /**
   * Reads appModule once into a local, so the GeoFirestore and the Firestore passed into it come
   * from the same module reference. Nothing is cached: each location service's
   * nearbyUsersRepository() call asks the module again.
   */
  private GeoFirestore locationStore() {
    AppModule module = appModule;
    return GeoFirestoreFactory.provideGeoFirestore(module, FirebaseFirestoreFactory.provideFirebaseFirestore(module));
  }

  /**
   * Keys are the activity classes activityInjector() can inject; the expected size of 11 matches
   * the 11 entries. ImmutableMap.Builder.build() throws IllegalArgumentException on a duplicate
   * key, so registering a class twice fails as soon as GalroLinApp is injected. The raw
   * (Provider) casts switch off type checking. A builder provider stored under the wrong class
   * compiles and fails only at run time.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectorMap() {
    return ImmutableMap.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>builderWithExpectedSize(11).put(SplashActivity.class, (Provider) splashActivityBuilderProvider).put(UserMainActivity.class, (Provider) userMainActivityBuilderProvider).put(WelcomeActivity.class, (Provider) welcomeActivityBuilderProvider).put(SocialSignInActivity.class, (Provider) socialSignInActivityBuilderProvider).put(UserPersonalDataInputActivity.class, (Provider) userPersonalDataInputBuilderProvider).put(UserGalleryFullScreenActivity.class, (Provider) userGalleryFullScreenBuilderProvider).put(UserEditPersonalDataActivity.class, (Provider) userEditPersonalDataBuilderProvider).put(PhotographerWaitingListActivity.class, (Provider) photographerWaitingListBuilderProvider).put(PhotographerPersonalDataInputActivity.class, (Provider) photographerPersonalDataInputBuilderProvider).put(PhotographerMainActivity.class, (Provider) photographerMainBuilderProvider).put(PhotographerGalleryFullScreenImageActivity.class, (Provider) photographerGalleryFullScreenBuilderProvider).build();
  }

  /**
   * ImmutableMap.of with two pairs also throws IllegalArgumentException if both keys are the same
   * class. The raw casts hide the builder types, so pairing a service class with the other
   * service's builder provider would compile and fail only on injection.
   */
  private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>> serviceInjectorMap() {
    return ImmutableMap.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>of(UpdateUserLocationForegroundService.class, (Provider) updateUserLocationServiceBuilderProvider, UpdatePhotographerLocationForegroundService.class, (Provider) updatePhotographerLocationServiceBuilderProvider);
  }

  /**
   * Each call builds a FirestoreRepository through firestoreRepository(), an uploader through
   * profilePhotoUploader(), and asks the module for a Firestore. injectApp and most non-memoized
   * subcomponent helpers call it. Two calls within one graph therefore give two distinct
   * UserRepository objects, each with its own FirestoreRepository and uploader.
   */
  private UserRepository userRepository() {
    return new UserRepository(firestoreRepository(), profilePhotoUploader(), FirebaseFirestoreFactory.provideFirebaseFirestore(appModule));
  }

  /**
   * Order matters in the factory chain after the builder providers. Each create() captures the
   * fields assigned above it, so moving userRepositoryFactory above firestoreRepositoryFactory or
   * profilePhotoUploaderFactory would hand it null. The builder providers are inner classes of
   * this component. The subcomponents they lead to read root fields in their own initialize, which
   * runs during injection, after this method.
   */
  private void initialize(final DaggerAppComponentBuilder builder) {
    // get() only creates an empty builder. dagger.android seeds it with the activity and calls
    // build(), and build() checks that an activity was seeded.
    this.splashActivityBuilderProvider = new Provider<SplashActivitySubcomponent.Builder>() {
      @Override
      public SplashActivitySubcomponent.Builder get() {
        return new SplashActivitySubcomponentBuilder();
      }
    };
    this.userMainActivityBuilderProvider = new Provider<UserMainActivitySubcomponent.Builder>() {
      @Override
      public UserMainActivitySubcomponent.Builder get() {
        return new UserMainActivitySubcomponentBuilder();
      }
    };
    this.welcomeActivityBuilderProvider = new Provider<WelcomeActivitySubcomponent.Builder>() {
      @Override
      public WelcomeActivitySubcomponent.Builder get() {
        return new WelcomeActivitySubcomponentBuilder();
      }
    };
    this.socialSignInActivityBuilderProvider = new Provider<SocialSignInActivitySubcomponent.Builder>() {
      @Override
      public SocialSignInActivitySubcomponent.Builder get() {
        return new SocialSignInActivitySubcomponentBuilder();
      }
    };
    this.userPersonalDataInputBuilderProvider = new Provider<UserPersonalDataInputActivitySubcomponent.Builder>() {
      @Override
      public UserPersonalDataInputActivitySubcomponent.Builder get() {
        return new UserPersonalDataInputActivitySubcomponentBuilder();
      }
    };
    this.userGalleryFullScreenBuilderProvider = new Provider<UserGalleryFullScreenActivitySubcomponent.Builder>() {
      @Override
      public UserGalleryFullScreenActivitySubcomponent.Builder get() {
        return new UserGalleryFullScreenActivitySubcomponentBuilder();
      }
    };
    this.userEditPersonalDataBuilderProvider = new Provider<UserEditPersonalDataActivitySubcomponent.Builder>() {
      @Override
      public UserEditPersonalDataActivitySubcomponent.Builder get() {
        return new UserEditPersonalDataActivitySubcomponentBuilder();
      }
    };
    this.photographerWaitingListBuilderProvider = new Provider<PhotographerWaitingListActivitySubcomponent.Builder>() {
      @Override
      public PhotographerWaitingListActivitySubcomponent.Builder get() {
        return new PhotographerWaitingListActivitySubcomponentBuilder();
      }
    };
    this.photographerPersonalDataInputBuilderProvider = new Provider<PhotographerPersonalDataInputActivitySubcomponent.Builder>() {
      @Override
      public PhotographerPersonalDataInputActivitySubcomponent.Builder get() {
        return new PhotographerPersonalDataInputActivitySubcomponentBuilder();
      }
    };
    this.photographerMainBuilderProvider = new Provider<PhotographerMainActivitySubcomponent.Builder>() {
      @Override
      public PhotographerMainActivitySubcomponent.Builder get() {
        return new PhotographerMainActivitySubcomponentBuilder();
      }
    };
    this.photographerGalleryFullScreenBuilderProvider = new Provider<PhotographerGalleryFullScreenImageActivitySubcomponent.Builder>() {
      @Override
      public PhotographerGalleryFullScreenImageActivitySubcomponent.Builder get() {
        return new PhotographerGalleryFullScreenImageActivitySubcomponentBuilder();
      }
    };
    this.updateUserLocationServiceBuilderProvider = new Provider<UpdateUserLocationForegroundServiceSubcomponent.Builder>() {
      @Override
      public UpdateUserLocationForegroundServiceSubcomponent.Builder get() {
        return new UpdateUserLocationForegroundServiceSubcomponentBuilder();
      }
    };
    this.updatePhotographerLocationServiceBuilderProvider = new Provider<UpdatePhotographerLocationForegroundServiceSubcomponent.Builder>() {
      @Override
      public UpdatePhotographerLocationForegroundServiceSubcomponent.Builder get() {
        return new UpdatePhotographerLocationForegroundServiceSubcomponentBuilder();
      }
    };
    // Assigned after the builder providers. Nothing above reads it yet: the providers create
    // builders only when asked, and the direct-call helpers run only during injection.
    this.appModule = builder.appModule;
    // Created before the other factories because firestoreRepositoryFactory, userRepositoryFactory
    // and geoFirestoreFactory all capture it.
    this.firebaseFirestoreFactory = FirebaseFirestoreFactory.create(builder.appModule);
    this.firestoreRepositoryFactory = FirestoreRepository_Factory.create(firebaseFirestoreFactory);
    this.firebaseStorageFactory = FirebaseStorageFactory.create(builder.appModule);
    // Needs firebaseStorageFactory, which is assigned on the line before.
    this.profilePhotoUploaderFactory = ProfilePhotoUploader_Factory.create(firebaseStorageFactory);
    // Composes the three factories above into the Provider form of userRepository(), with no
    // DoubleCheck. Subcomponent factories such as GetUserUseCaseFactory and
    // UserProfileRepository_Factory take it as their source of user repositories.
    this.userRepositoryFactory = UserRepository_Factory.create(firestoreRepositoryFactory, profilePhotoUploaderFactory, firebaseFirestoreFactory);
    this.compositeDisposableFactory = CompositeDisposableFactory.create(builder.appModule);
    // DoubleCheck uses double-checked locking. The first get() calls the module once and caches
    // the bus, and later get() calls from any subcomponent return that cached object.
    this.eventBusProvider = DoubleCheck.provider(EventBusFactory.create(builder.appModule));
    // The fragment builder providers come after the root factories. The subcomponents they lead to
    // read userRepositoryFactory, eventBusProvider and other root fields only when they are built,
    // during injection.
    this.userMapsFragmentBuilderProvider = new Provider<UserMapsFragmentSubcomponent.Builder>() {
      @Override
      public UserMapsFragmentSubcomponent.Builder get() {
        return new UserMapsFragmentSubcomponentBuilder();
      }
    };
    this.userSettingsFragmentBuilderProvider = new Provider<UserSettingsFragmentSubcomponent.Builder>() {
      @Override
      public UserSettingsFragmentSubcomponent.Builder get() {
        return new UserSettingsFragmentSubcomponentBuilder();
      }
    };
    this.userGalleryFragmentBuilderProvider = new Provider<UserGalleryFragmentSubcomponent.Builder>() {
      @Override
      public UserGalleryFragmentSubcomponent.Builder get() {
        return new UserGalleryFragmentSubcomponentBuilder();
      }
    };
    this.userIxrivelGalleryFragmentBuilderProvider = new Provider<UserIxrivelGalleryFragmentSubcomponent.Builder>() {
      @Override
      public UserIxrivelGalleryFragmentSubcomponent.Builder get() {
        return new UserIxrivelGalleryFragmentSubcomponentBuilder();
      }
    };
    this.evvoNoFragmentBuilderProvider = new Provider<EvvoNoFragmentSubcomponent.Builder>() {
      @Override
      public EvvoNoFragmentSubcomponent.Builder get() {
        return new EvvoNoFragmentSubcomponentBuilder();
      }
    };
    this.photographerSettingsFragmentBuilderProvider = new Provider<PhotographerSettingsFragmentSubcomponent.Builder>() {
      @Override
      public PhotographerSettingsFragmentSubcomponent.Builder get() {
        return new PhotographerSettingsFragmentSubcomponentBuilder();
      }
    };
    this.photographerGalleryFragmentBuilderProvider = new Provider<PhotographerGalleryFragmentSubcomponent.Builder>() {
      @Override
      public PhotographerGalleryFragmentSubcomponent.Builder get() {
        return new PhotographerGalleryFragmentSubcomponentBuilder();
      }
    };
    this.photographerMainMapFragmentBuilderProvider = new Provider<PhotographerMainMapFragmentSubcomponent.Builder>() {
      @Override
      public PhotographerMainMapFragmentSubcomponent.Builder get() {
        return new PhotographerMainMapFragmentSubcomponentBuilder();
      }
    };
    this.ixriVelGalleryFragmentBuilderProvider = new Provider<IxriVelGalleryFragmentSubcomponent.Builder>() {
      @Override
      public IxriVelGalleryFragmentSubcomponent.Builder get() {
        return new IxriVelGalleryFragmentSubcomponentBuilder();
      }
    };
    // Each of these four app-wide providers is wrapped in DoubleCheck. pushTokenProvider,
    // registrationPrefsProvider, fcmApiServiceProvider and contextProvider each yield one object
    // per component, however many subcomponents ask.
    this.pushTokenProvider = DoubleCheck.provider(PushTokenProviderFactory.create(builder.appModule));
    this.registrationPrefsProvider = DoubleCheck.provider(RegistrationPrefsFactory.create(builder.appModule));
    this.fcmApiServiceProvider = DoubleCheck.provider(FcmApiServiceFactory.create(builder.appModule));
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));
    // Last because it captures firebaseFirestoreFactory. It is not cached, so each get() made by
    // the nearby-users factory asks the module again.
    this.geoFirestoreFactory = GeoFirestoreFactory.create(builder.appModule, firebaseFirestoreFactory);
  }

  /**
   * Fills the app's three members. The two dispatching injectors are built fresh here, and so is
   * the UserRepository with its own FirestoreRepository and uploader; the component keeps none of
   * them. The three calls do not depend on each other, so their order carries no meaning.
   */
  private GalroLinApp injectApp(GalroLinApp instance) {
    GalroLinAppMembersInjector.injectActivityInjector(instance, activityInjector());
    GalroLinAppMembersInjector.injectServiceInjector(instance, serviceInjector());
    GalroLinAppMembersInjector.injectUserRepository(instance, userRepository());
    return instance;
  }

  @Override
  public void inject(GalroLinApp app) {
    injectApp(app);
  }

  /**
   * One per injected IxriVelGalleryFragment. Layout manager and adapter are memoized for this
   * subcomponent. The view model factory and its repositories are rebuilt on every inject call.
   */
  private final class IxriVelGalleryFragmentSubcomponentImpl implements IxriVelGalleryFragmentSubcomponent {
    /**
     * Copied from the builder, which supplies a default when absent. viewModelFactory() passes it
     * to the provider method on every inject.
     */
    private app.gallery.di.GalleryModule module;

    /**
     * Memoized with DoubleCheck, so a second inject through this same subcomponent gets the same
     * layout manager and adapter objects.
     */
    private Provider<StaggeredGridLayoutManager> layoutManagerProvider;

    private Provider<GalleryAdapter> adapterProvider;

    /**
     * Same construction as the root's userRepository(): a new FirestoreRepository and uploader
     * plus a Firestore from the module, on each call.
     */
    private IxrivelRepository ixrivelRepository() {
      return new IxrivelRepository(firestoreRepository(), profilePhotoUploader(), FirebaseFirestoreFactory.provideFirebaseFirestore(appModule));
    }

    /**
     * Builds a new ixrivel repository and a new user repository per call.
     */
    private GetIxrivelDetailsUseCase getIxrivelDetailsUseCase() {
      return new GetIxrivelDetailsUseCase(ixrivelRepository(), userRepository());
    }

    private IxriVelGalleryFragmentSubcomponentImpl(IxriVelGalleryFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Not memoized; every call gives a new view model factory with a new AppSchedulers.
     */
    private IxriVelGalleryViewModelFactory viewModelFactory() {
      return IxriVelGalleryViewModelFactoryProvider.provideViewModelFactory(module, new AppSchedulers(), getIxrivelDetailsUseCase());
    }

    private void initialize(final IxriVelGalleryFragmentSubcomponentBuilder builder) {
      this.module = builder.module;
      // Built from the module alone, with no context or fragment.
      this.layoutManagerProvider = DoubleCheck.provider(GalleryLayoutManagerProvider.create(builder.module));
      // The adapter is created on the first adapterProvider.get(), from the app-wide context
      // provider and the AppSchedulersFactory instance. Later calls reuse it.
      this.adapterProvider = DoubleCheck.provider(GalleryAdapterProvider.create(builder.module, contextProvider, AppSchedulersFactory.getInstance()));
    }

    /**
     * Fills four members in order. The schedulers member gets its own new AppSchedulers, separate
     * from the one inside the view model factory built on the line before.
     */
    private IxriVelGalleryFragment injectIxriVelGalleryFragment(IxriVelGalleryFragment instance) {
      GalleryMembersInjector.setViewModelFactory(instance, viewModelFactory());
      GalleryMembersInjector.setSchedulersFacade(instance, new AppSchedulers());
      GalleryMembersInjector.setStaggeredGridLayoutManager(instance, layoutManagerProvider.get());
      GalleryMembersInjector.setAdapter(instance, adapterProvider.get());
      return instance;
    }

    @Override
    public void inject(IxriVelGalleryFragment fragment) {
      injectIxriVelGalleryFragment(fragment);
    }
  }

  /**
   * The module is optional and the fragment required. seedInstance rejects null with
   * NullPointerException, and build() throws IllegalStateException if seedInstance never ran. The
   * impl never reads builder.fragment, so the check only enforces that a fragment was seeded.
   */
  private final class IxriVelGalleryFragmentSubcomponentBuilder extends IxriVelGalleryFragmentSubcomponent.Builder {
    private app.gallery.di.GalleryModule module;

    private IxriVelGalleryFragment fragment;

    @Override
    public IxriVelGalleryFragmentSubcomponent build() {
      // A missing module is replaced with a new default one rather than rejected; only the
      // fragment is mandatory.
      if (module == null) {
        this.module = new app.gallery.di.GalleryModule();
      }
      if (fragment == null) {
        throw new IllegalStateException(IxriVelGalleryFragment.class.getCanonicalName() + " must be set");
      }
      return new IxriVelGalleryFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IxriVelGalleryFragment fragment) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null fragment fails
      // here rather than later inside build().
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Mixes two lifetimes. The memoized UI objects in initialize live as long as this subcomponent,
   * so once per injected fragment. viewModelFactory() and the helper methods build a new object
   * graph on every call. Within one viewModelFactory() call, ixrivelRepository(), userRepository()
   * and updateIxrivelUseCase() run several times and each call yields a distinct instance.
   */
  private final class PhotographerMainMapFragmentSubcomponentImpl implements PhotographerMainMapFragmentSubcomponent {
    /**
     * Both modules are non-null once build() has run. locationModule is read only by
     * locationSource().
     */
    private app.di.media.PhotographerMainMapModule module;

    private LocationModule locationModule;

    /**
     * InstanceFactory wraps the seeded fragment so the memoized factories below can take it as a
     * Provider; every get() returns that same fragment.
     */
    private Provider<PhotographerMainMapFragment> fragmentProvider;

    /**
     * Created from the module and the fragment on the first get(), which happens inside
     * viewModelFactory() through locationTracker() and locationSource(). Every later
     * LocationSource from this subcomponent receives that same client.
     */
    private Provider<FusedLocationProviderClient> fusedLocationClientProvider;

    private Provider<PartnersAdapter> adapterProvider;

    private Provider<LinearLayoutManager> layoutManagerProvider;

    private Provider<AlertDialog> alertDialogProvider;

    private Provider<IxrivelRequestDialog> requestDialogProvider;

    private Provider<PartnerBottomSheet> partnerBottomSheetProvider;

    private Provider<MediaPlayer> mediaPlayerProvider;

    /**
     * A new PartnerRepository per call, which builds its own FirestoreRepository and uploader in
     * turn.
     */
    private PartnerListLoader partnerListLoader() {
      return new PartnerListLoader(partnerRepository());
    }

    /**
     * Three new repositories per call; directionsRepository() nests a new SettingsRepository of
     * its own.
     */
    private CurrentIxrivelStatusUseCase currentIxrivelStatusUseCase() {
      return new CurrentIxrivelStatusUseCase(ixrivelRepository(), userRepository(), directionsRepository());
    }

    /**
     * Wraps a fresh LocationSource, so no two trackers from this subcomponent share a source or a
     * status receiver.
     */
    private LocationTracker locationTracker() {
      return new LocationTracker(locationSource());
    }

    /**
     * The GetUserUseCase holds a new UserRepository built for it alone.
     */
    private GetUserUseCase getUserUseCase() {
      return new GetUserUseCase(userRepository());
    }

    /**
     * Its SettingsRepository is new per call and separate from the one settingsRepository() hands
     * to ixrivelStatusProvider() directly.
     */
    private DirectionsRepository directionsRepository() {
      return new DirectionsRepository(settingsRepository());
    }

    private LocationSource locationSource() {
      // Each call builds a new LocationSource with a new LocationStatusBroadcastReceiver. The
      // fused location client is memoized, so every source from this subcomponent shares one
      // client, and the context and prefs are the component-wide ones.
      return LocationSourceFactory.proxyLocationSource(locationModule, contextProvider.get(), fusedLocationClientProvider.get(), registrationPrefsProvider.get(), new LocationStatusBroadcastReceiver());
    }

    /**
     * A new repository per call, but every one of them sits on the root's single cached
     * FcmApiService.
     */
    private NotificationRepository notificationRepository() {
      return new NotificationRepository(fcmApiServiceProvider.get());
    }

    private IxrivelStatusProvider ixrivelStatusProvider() {
      // Builds its own ixrivel, user, directions and settings repositories plus its own update
      // use case. None are shared with the objects viewModelFactory() passes alongside it.
      return new IxrivelStatusProvider(ixrivelRepository(), updateIxrivelUseCase(), userRepository(), eventBusProvider.get(), directionsRepository(), settingsRepository());
    }

    /**
     * Unlike the ixrivel and user repositories, it takes no Firestore from the module directly,
     * only a FirestoreRepository and an uploader.
     */
    private PartnerRepository partnerRepository() {
      return new PartnerRepository(firestoreRepository(), profilePhotoUploader());
    }

    /**
     * Worked count for one call. UserRepository objects come from getUserUseCase,
     * userProfileRepository, currentIxrivelStatusUseCase, ixrivelStatusProvider (two, one inside
     * its update use case), updateIxrivelUseCase and ixrivelCanceller: seven in all.
     * IxrivelRepository objects come from currentIxrivelStatusUseCase, ixrivelStatusProvider
     * (two), updateIxrivelUseCase and ixrivelCanceller: five. NotificationRepository objects
     * number three. The EventBus, RegistrationPrefs, context and FcmApiService reached inside are
     * the root's cached ones.
     */
    private app.ixrivel.factory.IxrivelMainViewModelFactory viewModelFactory() {
      // Rebuilt on every inject. updateIxrivelUseCase() is passed here directly and also
      // built again inside ixrivelStatusProvider(). The view model factory and the status provider
      // therefore hold two different UpdateIxrivelUseCase objects.
      return IxrivelMainViewModelFactoryProvider.proxyViewModelFactory(module, getUserUseCase(), userProfileRepository(), new AppSchedulers(), eventBusProvider.get(), registrationPrefsProvider.get(), locationTracker(), partnerListLoader(), currentIxrivelStatusUseCase(), ixrivelStatusProvider(), updateIxrivelUseCase(), ixrivelCanceller());
    }

    /**
     * Same three-part construction as the root's userRepository() helper.
     */
    private IxrivelRepository ixrivelRepository() {
      return new IxrivelRepository(firestoreRepository(), profilePhotoUploader(), FirebaseFirestoreFactory.provideFirebaseFirestore(appModule));
    }

    /**
     * Each call asks the module for Firestore and wraps it in a new SettingsRepository.
     */
    private SettingsRepository settingsRepository() {
      return new SettingsRepository(FirebaseFirestoreFactory.provideFirebaseFirestore(appModule));
    }

    /**
     * Each call builds two new repositories, a new notification repository and a new
     * AppSchedulers; only the context is the shared root one.
     */
    private UpdateIxrivelUseCase updateIxrivelUseCase() {
      return new UpdateIxrivelUseCase(ixrivelRepository(), userRepository(), contextProvider.get(), notificationRepository(), new AppSchedulers());
    }

    /**
     * Holds its own uploader in addition to the one inside its UserRepository, so one call builds
     * two uploaders.
     */
    private UserProfileRepository userProfileRepository() {
      return new UserProfileRepository(userRepository(), profilePhotoUploader());
    }

    /**
     * Only runs initialize; the builder has already filled in default modules and checked that a
     * fragment was seeded.
     */
    private PhotographerMainMapFragmentSubcomponentImpl(PhotographerMainMapFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Same ingredients as updateIxrivelUseCase() in a different order: ixrivel and user
     * repositories, a notification repository, the context and new schedulers.
     */
    private IxrivelCanceller ixrivelCanceller() {
      return new IxrivelCanceller(ixrivelRepository(), userRepository(), notificationRepository(), contextProvider.get(), new AppSchedulers());
    }

    /**
     * Dialogs, adapter, layout manager and media player come from memoized providers. Injecting
     * the same fragment twice through this subcomponent reuses them but builds a new view model
     * factory.
     */
    private PhotographerMainMapFragment injectPhotographerMainMapFragment(PhotographerMainMapFragment instance) {
      // Fetched first. On the first inject this builds the whole view model graph, including the
      // fused client, before any dialog or the media player is created.
      PhotographerMainMapFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      PhotographerMainMapFragmentInjector.injectAdapter(instance, adapterProvider.get());
      PhotographerMainMapFragmentInjector.injectLayoutManager(instance, layoutManagerProvider.get());
      // A separate AppSchedulers from the several built inside the view model factory.
      PhotographerMainMapFragmentInjector.injectSchedulersFacade(instance, new AppSchedulers());
      PhotographerMainMapFragmentInjector.injectLocationMissingPermissionDialog(instance, alertDialogProvider.get());
      PhotographerMainMapFragmentInjector.injectIxrivelRequestDialog(instance, requestDialogProvider.get());
      PhotographerMainMapFragmentInjector.injectPartnerDetailsBottomSheetDialog(instance, partnerBottomSheetProvider.get());
      PhotographerMainMapFragmentInjector.injectMediaPlayer(instance, mediaPlayerProvider.get());
      return instance;
    }

    /**
     * fragmentProvider must be assigned before the memoized providers that take it: the fused
     * client, both dialogs, the bottom sheet and the media player. The adapter and layout manager
     * do not use the fragment.
     */
    private void initialize(final PhotographerMainMapFragmentSubcomponentBuilder builder) {
      this.module = builder.module;
      this.locationModule = builder.locationModule;
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // Uses the client factory from app.di.media, a different class from the one the user maps
      // subcomponent uses.
      this.fusedLocationClientProvider = DoubleCheck.provider(app.di.media.LocationClientFactory.create(builder.module, fragmentProvider));
      this.adapterProvider = DoubleCheck.provider(PhotographerPartnersAdapterFactory.create(builder.module, AppSchedulersFactory.getInstance()));
      // The layout manager is built from the app-wide context, not from the fragment.
      this.layoutManagerProvider = DoubleCheck.provider(HorizontalLayoutManagerFactory.create(builder.module, contextProvider));
      this.alertDialogProvider = DoubleCheck.provider(AlertDialogFactory.create(builder.module, fragmentProvider));
      // The request dialog also receives the root EventBus provider, so it holds the same bus as
      // the rest of the app.
      this.requestDialogProvider = DoubleCheck.provider(IxrivelRequestDialogFactory.create(builder.module, fragmentProvider, eventBusProvider));
      this.partnerBottomSheetProvider = DoubleCheck.provider(PhotographerPartnerBottomSheetFactory.create(builder.module, fragmentProvider));
      this.mediaPlayerProvider = DoubleCheck.provider(MediaPlayerFactory.create(builder.module, fragmentProvider));
    }

    @Override
    public void inject(PhotographerMainMapFragment fragment) {
      injectPhotographerMainMapFragment(fragment);
    }
  }

  /**
   * Both modules get defaults when absent, created fresh on each build(). The fragment is the only
   * required input.
   */
  private final class PhotographerMainMapFragmentSubcomponentBuilder extends PhotographerMainMapFragmentSubcomponent.Builder {
    private app.di.media.PhotographerMainMapModule module;

    private LocationModule locationModule;

    private PhotographerMainMapFragment fragment;

    @Override
    public PhotographerMainMapFragmentSubcomponent build() {
      if (module == null) {
        this.module = new app.di.media.PhotographerMainMapModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (fragment == null) {
        throw new IllegalStateException(PhotographerMainMapFragment.class.getCanonicalName() + " must be set");
      }
      return new PhotographerMainMapFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhotographerMainMapFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * One per injected PhotographerGalleryFragment. Layout manager and adapter are memoized; the
   * view model factory and rows loader are rebuilt per inject.
   */
  private final class PhotographerGalleryFragmentSubcomponentImpl implements PhotographerGalleryFragmentSubcomponent {
    /**
     * Read by viewModelFactory() on every inject; the builder makes sure it is non-null.
     */
    private app.di.ixrivel.GalleryModule module;

    /**
     * Wraps the seeded fragment for the layout manager factory. The adapter does not use it.
     */
    private Provider<PhotographerGalleryFragment> fragmentProvider;

    private Provider<LinearLayoutManager> layoutManagerProvider;

    private Provider<photographer.gallery.adapter.GalleryRowAdapter> adapterProvider;

    /**
     * New AppSchedulers and a new GalleryRowsLoader per call, so every inject gets a fresh factory
     * while the layout manager and adapter stay cached.
     */
    private PhotographerGalleryViewModelFactory viewModelFactory() {
      return PhotographerGalleryViewModelFactoryProvider.proxyViewModelFactory(module, new AppSchedulers(), galleryRowsLoader());
    }

    /**
     * Same construction as the root's userRepository(): a new FirestoreRepository and uploader
     * plus a Firestore from the module.
     */
    private IxrivelRepository ixrivelRepository() {
      return new IxrivelRepository(firestoreRepository(), profilePhotoUploader(), FirebaseFirestoreFactory.provideFirebaseFirestore(appModule));
    }

    private PhotographerGalleryFragmentSubcomponentImpl(PhotographerGalleryFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private GalleryRowsLoader galleryRowsLoader() {
      // Builds a new user repository and a new ixrivel repository on each call; the context
      // is the component-wide one.
      return new GalleryRowsLoader(contextProvider.get(), userRepository(), ixrivelRepository());
    }

    /**
     * Fills three members, with the view model factory first; this fragment gets no schedulers
     * member.
     */
    private PhotographerGalleryFragment injectPhotographerGalleryFragment(PhotographerGalleryFragment instance) {
      IxrivelMembersInjector.injectGalleryViewModelFactory(instance, viewModelFactory());
      IxrivelMembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
      IxrivelMembersInjector.injectAdapter(instance, adapterProvider.get());
      return instance;
    }

    /**
     * Order: module, then fragmentProvider, then the layout manager that captures it. The adapter
     * uses the context instead.
     */
    private void initialize(final PhotographerGalleryFragmentSubcomponentBuilder builder) {
      this.module = builder.module;
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      this.layoutManagerProvider = DoubleCheck.provider(IxrivelLayoutManagerFactory.create(builder.module, fragmentProvider));
      this.adapterProvider = DoubleCheck.provider(PhotographerGalleryRowAdapterFactory.create(builder.module, contextProvider, AppSchedulersFactory.getInstance()));
    }

    @Override
    public void inject(PhotographerGalleryFragment fragment) {
      injectPhotographerGalleryFragment(fragment);
    }
  }

  /**
   * The module falls back to a new default and the fragment is required; a null seed fails in
   * seedInstance with NullPointerException.
   */
  private final class PhotographerGalleryFragmentSubcomponentBuilder extends PhotographerGalleryFragmentSubcomponent.Builder {
    private app.di.ixrivel.GalleryModule module;

    private PhotographerGalleryFragment fragment;

    @Override
    public PhotographerGalleryFragmentSubcomponent build() {
      if (module == null) {
        this.module = new app.di.ixrivel.GalleryModule();
      }
      if (fragment == null) {
        throw new IllegalStateException(PhotographerGalleryFragment.class.getCanonicalName() + " must be set");
      }
      return new PhotographerGalleryFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhotographerGalleryFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Unlike the photographer gallery and map subcomponents, the view model factory here is
   * memoized. It is built lazily on first get() during injection from unscoped factories, then
   * kept for this subcomponent.
   */
  private final class PhotographerSettingsFragmentSubcomponentImpl implements PhotographerSettingsFragmentSubcomponent {
    /**
     * Read by the layout manager and the switch-to-user dialog factories; the adapter and view
     * model factory do not take it.
     */
    private Provider<PhotographerSettingsFragment> fragmentProvider;

    private Provider<LinearLayoutManager> layoutManagerProvider;

    /**
     * The adapter is built from the app-wide context and the AppSchedulersFactory instance, not
     * from the fragment.
     */
    private Provider<app.settings.adapter.SettingsAdapter> adapterProvider;

    private Provider<SwitchToUserDialog> switchToUserDialogProvider;

    /**
     * These two factories are not cached here. They are reached through viewModelFactoryProvider,
     * which keeps the view model factory after its first get().
     */
    private UserProfileRepository_Factory userProfileRepositoryFactory;

    private GetUserUseCaseFactory getUserUseCaseFactory;

    private Provider<PhotographerSettingsViewModelFactory> viewModelFactoryProvider;

    /**
     * The view model factory is fetched last here, so on the first inject its repository graph is
     * built only after the three UI objects exist.
     */
    private PhotographerSettingsFragment injectPhotographerSettingsFragment(PhotographerSettingsFragment instance) {
      SettingsMembersInjector.setLinearLayoutManager(instance, layoutManagerProvider.get());
      SettingsMembersInjector.setAdapter(instance, adapterProvider.get());
      SettingsMembersInjector.setSwitchToUserDialog(instance, switchToUserDialogProvider.get());
      SettingsMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private PhotographerSettingsFragmentSubcomponentImpl(PhotographerSettingsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * builder.module is not stored. It is only reached through the factories created below.
     * fragmentProvider must come first because the layout manager and switch-to-user dialog are
     * built from it.
     */
    private void initialize(final PhotographerSettingsFragmentSubcomponentBuilder builder) {
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      this.layoutManagerProvider = DoubleCheck.provider(SettingsLayoutManagerFactory.create(builder.module, fragmentProvider));
      this.adapterProvider = DoubleCheck.provider(PhotographerSettingsAdapterFactory.create(builder.module, contextProvider, AppSchedulersFactory.getInstance()));
      this.switchToUserDialogProvider = DoubleCheck.provider(SwitchToUserDialogFactory.create(builder.module, fragmentProvider, eventBusProvider));
      // userRepositoryFactory and profilePhotoUploaderFactory are root fields, set during the
      // root's initialize.
      this.userProfileRepositoryFactory = UserProfileRepository_Factory.create(userRepositoryFactory, profilePhotoUploaderFactory);
      this.getUserUseCaseFactory = GetUserUseCaseFactory.create(userRepositoryFactory);
      // The view model factory receives providers, not instances. The repository and use case
      // objects come into being only when this provider first builds its value.
      this.viewModelFactoryProvider = DoubleCheck.provider(PhotographerSettingsViewModelFactoryProvider.create(builder.module, userProfileRepositoryFactory, eventBusProvider, AppSchedulersFactory.getInstance(), getUserUseCaseFactory));
    }

    @Override
    public void inject(PhotographerSettingsFragment fragment) {
      injectPhotographerSettingsFragment(fragment);
    }
  }

  /**
   * Its module type, app.settings.factory.SettingsModule, is a different class from the user
   * settings builder's module.
   */
  private final class PhotographerSettingsFragmentSubcomponentBuilder extends PhotographerSettingsFragmentSubcomponent.Builder {
    private app.settings.factory.SettingsModule module;

    private PhotographerSettingsFragment fragment;

    @Override
    public PhotographerSettingsFragmentSubcomponent build() {
      if (module == null) {
        this.module = new app.settings.factory.SettingsModule();
      }
      if (fragment == null) {
        throw new IllegalStateException(PhotographerSettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new PhotographerSettingsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhotographerSettingsFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Nothing is memoized in this subcomponent. Every inject builds the view model factory, both
   * use cases and all repositories anew.
   */
  private final class EvvoNoFragmentSubcomponentImpl implements EvvoNoFragmentSubcomponent {
    /**
     * The only field. Everything else is built per call inside viewModelFactory().
     */
    private EvvoNoModule module;

    /**
     * Worked count per call. evvoNoUseCase builds one UserRepository, one IxrivelRepository and
     * one OrderRepository. sendNotificationToAdminUseCase adds a second UserRepository and a
     * NotificationRepository. That makes two UserRepository objects and four FirestoreRepository
     * objects: one in each user repository, one in the ixrivel repository and one in the order
     * repository.
     */
    private EvvoNoViewModelFactory viewModelFactory() {
      return EvvoNoViewModelFactoryProvider.provideEvvoNoViewModelFactory(module, new AppSchedulers(), evvoNoUseCase(), sendNotificationToAdminUseCase());
    }

    private EvvoNoUseCase evvoNoUseCase() {
      return new EvvoNoUseCase(userRepository(), ixrivelRepository(), orderRepository());
    }

    /**
     * Takes only a FirestoreRepository, with no uploader or module Firestore.
     */
    private OrderRepository orderRepository() {
      return new OrderRepository(firestoreRepository());
    }

    private IxrivelRepository ixrivelRepository() {
      return new IxrivelRepository(firestoreRepository(), profilePhotoUploader(), FirebaseFirestoreFactory.provideFirebaseFirestore(appModule));
    }

    private SendNotificationToAdminUseCase sendNotificationToAdminUseCase() {
      return new SendNotificationToAdminUseCase(userRepository(), notificationRepository());
    }

    private EvvoNoFragmentSubcomponentImpl(EvvoNoFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A new repository per call over the root's single FcmApiService.
     */
    private NotificationRepository notificationRepository() {
      return new NotificationRepository(fcmApiServiceProvider.get());
    }

    /**
     * The builder has already swapped a missing module for a default one, so this field is never
     * null after construction.
     */
    private void initialize(final EvvoNoFragmentSubcomponentBuilder builder) {
      this.module = builder.module;
    }

    @Override
    public void inject(EvvoNoFragment fragment) {
      injectEvvoNoFragment(fragment);
    }

    /**
     * The view model factory is built first. The schedulers member then gets its own
     * AppSchedulers, separate from the one inside that factory.
     */
    private EvvoNoFragment injectEvvoNoFragment(EvvoNoFragment instance) {
      EvvoNoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      EvvoNoFragment_MembersInjector.injectSchedulers(instance, new AppSchedulers());
      return instance;
    }
  }

  /**
   * Same contract as the other builders: default module if absent, fragment required and rejected
   * if null.
   */
  private final class EvvoNoFragmentSubcomponentBuilder extends EvvoNoFragmentSubcomponent.Builder {
    private EvvoNoModule module;

    private EvvoNoFragment fragment;

    @Override
    public EvvoNoFragmentSubcomponent build() {
      if (module == null) {
        this.module = new EvvoNoModule();
      }
      if (fragment == null) {
        throw new IllegalStateException(EvvoNoFragment.class.getCanonicalName() + " must be set");
      }
      return new EvvoNoFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EvvoNoFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * The view model factory is memoized per subcomponent. The repositories behind it come from
   * unscoped factories and are created when the view model factory is first requested.
   */
  private final class UserIxrivelGalleryFragmentSubcomponentImpl implements UserIxrivelGalleryFragmentSubcomponent {
    /**
     * A factory local to this subcomponent, built from the root Firestore, uploader and Firestore
     * factories; it is the Provider form of the ixrivelRepository() helpers.
     */
    private IxrivelRepository_Factory ixrivelRepositoryFactory;

    private GetIxrivelDetailsUseCase_Factory getIxrivelDetailsUseCaseFactory;

    /**
     * Cached per subcomponent. Its get() is first called inside injectUserIxrivelGalleryFragment,
     * and only then does the use case factory chain produce objects.
     */
    private Provider<IxrivelDetailViewModelFactory> viewModelFactoryProvider;

    private Provider<StaggeredGridLayoutManager> layoutManagerProvider;

    private Provider<PhotoGalleryAdapter> adapterProvider;

    /**
     * Fills four members. The view model factory comes first and triggers the one-time build of
     * its use case graph; the schedulers member gets a new AppSchedulers on every inject.
     */
    private UserIxrivelGalleryFragment injectUserIxrivelGalleryFragment(UserIxrivelGalleryFragment instance) {
      UserIxrivelGalleryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      UserIxrivelGalleryFragment_MembersInjector.injectSchedulers(instance, new AppSchedulers());
      UserIxrivelGalleryFragment_MembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
      UserIxrivelGalleryFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
      return instance;
    }

    private UserIxrivelGalleryFragmentSubcomponentImpl(UserIxrivelGalleryFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final UserIxrivelGalleryFragmentSubcomponentBuilder builder) {
      // Order matters: the ixrivel repository factory feeds the ixrivel details use-case factory,
      // which feeds the view model factory provider. Each create() captures the field as it stands
      // at that point.
      this.ixrivelRepositoryFactory = IxrivelRepository_Factory.create(firestoreRepositoryFactory, profilePhotoUploaderFactory, firebaseFirestoreFactory);
      this.getIxrivelDetailsUseCaseFactory = GetIxrivelDetailsUseCase_Factory.create(ixrivelRepositoryFactory, userRepositoryFactory);
      // The view model factory receives the component-wide EventBus.
      this.viewModelFactoryProvider = DoubleCheck.provider(IxrivelModule_ProvideViewModelFactory.create(builder.module, AppSchedulersFactory.getInstance(), eventBusProvider, getIxrivelDetailsUseCaseFactory));
      // The layout manager is built from the module alone, with no context or fragment.
      this.layoutManagerProvider = DoubleCheck.provider(IxrivelModule_ProvideLayoutManagerFactory.create(builder.module));
      // The adapter takes the app-wide context provider and the AppSchedulersFactory instance and
      // is cached after its first get().
      this.adapterProvider = DoubleCheck.provider(IxrivelModule_ProvideAdapterFactory.create(builder.module, contextProvider, AppSchedulersFactory.getInstance()));
    }

    @Override
    public void inject(UserIxrivelGalleryFragment fragment) {
      injectUserIxrivelGalleryFragment(fragment);
    }
  }

  /**
   * Default IxrivelModule if none was given; the fragment is required, though the impl never reads
   * it.
   */
  private final class UserIxrivelGalleryFragmentSubcomponentBuilder extends UserIxrivelGalleryFragmentSubcomponent.Builder {
    private IxrivelModule module;

    private UserIxrivelGalleryFragment fragment;

    @Override
    public UserIxrivelGalleryFragmentSubcomponent build() {
      if (module == null) {
        this.module = new IxrivelModule();
      }
      if (fragment == null) {
        throw new IllegalStateException(UserIxrivelGalleryFragment.class.getCanonicalName() + " must be set");
      }
      return new UserIxrivelGalleryFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserIxrivelGalleryFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * The view model factory is memoized and built from unscoped factories. Layout manager and
   * adapter are also memoized per subcomponent.
   */
  private final class UserGalleryFragmentSubcomponentImpl implements UserGalleryFragmentSubcomponent {
    /**
     * Local factory over root factories, used only by galleryRowsUseCaseFactory below.
     */
    private IxrivelRepository_Factory ixrivelRepositoryFactory;

    /**
     * Captures contextProvider, userRepositoryFactory and the local ixrivel factory, which must
     * already be assigned when it is created.
     */
    private app.gallery.usecase.GalleryRowsUseCaseFactory galleryRowsUseCaseFactory;

    private Provider<GalleryViewModelFactory> viewModelFactoryProvider;

    private Provider<UserGalleryFragment> fragmentProvider;

    private Provider<LinearLayoutManager> layoutManagerProvider;

    private Provider<app.gallery.adapter.GalleryRowAdapter> adapterProvider;

    /**
     * Fills three members, with the view model factory first; unlike the gallery fragments above,
     * no schedulers member is set.
     */
    private UserGalleryFragment injectUserGalleryFragment(UserGalleryFragment instance) {
      PhotoListInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
      PhotoListInjector.setLinearLayoutManager(instance, layoutManagerProvider.get());
      PhotoListInjector.setAdapter(instance, adapterProvider.get());
      return instance;
    }

    private UserGalleryFragmentSubcomponentImpl(UserGalleryFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final UserGalleryFragmentSubcomponentBuilder builder) {
      // Needs the root Firestore repository, uploader and Firestore factories, all assigned by the
      // root's initialize before any subcomponent exists.
      this.ixrivelRepositoryFactory = IxrivelRepository_Factory.create(firestoreRepositoryFactory, profilePhotoUploaderFactory, firebaseFirestoreFactory);
      // Takes the root's contextProvider and userRepositoryFactory plus the local ixrivel
      // factory, which must already be assigned.
      this.galleryRowsUseCaseFactory = app.gallery.usecase.GalleryRowsUseCaseFactory.create(contextProvider, userRepositoryFactory, ixrivelRepositoryFactory);
      this.viewModelFactoryProvider = DoubleCheck.provider(GalleryViewModelFactoryProvider.create(builder.module, galleryRowsUseCaseFactory, AppSchedulersFactory.getInstance(), compositeDisposableFactory));
      // The view model factory does not use the fragment, so it can be set up above this line. The
      // layout manager below does use it and must stay after.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      this.layoutManagerProvider = DoubleCheck.provider(app.gallery.di2.LayoutManagerFactory.create(builder.module, fragmentProvider));
      // The adapter uses the app-wide context, not the fragment, so it does not depend on
      // fragmentProvider.
      this.adapterProvider = DoubleCheck.provider(UserGalleryRowAdapterFactory.create(builder.module, contextProvider, AppSchedulersFactory.getInstance()));
    }

    @Override
    public void inject(UserGalleryFragment fragment) {
      injectUserGalleryFragment(fragment);
    }
  }

  /**
   * The module falls back to a new app.gallery.di2.GalleryModule; the fragment is required and
   * checked.
   */
  private final class UserGalleryFragmentSubcomponentBuilder extends UserGalleryFragmentSubcomponent.Builder {
    private app.gallery.di2.GalleryModule module;

    private UserGalleryFragment fragment;

    @Override
    public UserGalleryFragmentSubcomponent build() {
      if (module == null) {
        this.module = new app.gallery.di2.GalleryModule();
      }
      if (fragment == null) {
        throw new IllegalStateException(UserGalleryFragment.class.getCanonicalName() + " must be set");
      }
      return new UserGalleryFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserGalleryFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Same shape as the photographer settings subcomponent: memoized view model factory, switch
   * dialog, layout manager and adapter, all per injected fragment.
   */
  private final class UserSettingsFragmentSubcomponentImpl implements UserSettingsFragmentSubcomponent {
    /**
     * Both factories are composed from root factories and feed only viewModelFactoryProvider.
     */
    private UserProfileRepository_Factory userProfileRepositoryFactory;

    private GetUserUseCaseFactory getUserUseCaseFactory;

    private Provider<UserMainSettingsViewModelFactory> viewModelFactoryProvider;

    private Provider<UserSettingsFragment> fragmentProvider;

    private Provider<SwitchToPhotographerDialog> switchToPhotographerDialogProvider;

    private Provider<LinearLayoutManager> layoutManagerProvider;

    private Provider<app.settings.adapter2.SettingsAdapter> adapterProvider;

    /**
     * Fills four members, with the view model factory first; the dialog, layout manager and
     * adapter come from their own cached providers.
     */
    private UserSettingsFragment injectUserSettingsFragment(UserSettingsFragment instance) {
      SettingsViewMembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
      SettingsViewMembersInjector.injectSwitchToPhotographerDialog(instance, switchToPhotographerDialogProvider.get());
      SettingsViewMembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
      SettingsViewMembersInjector.injectSettingsAdapter(instance, adapterProvider.get());
      return instance;
    }

    private UserSettingsFragmentSubcomponentImpl(UserSettingsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final UserSettingsFragmentSubcomponentBuilder builder) {
      // The two use case factories are created before viewModelFactoryProvider, which captures
      // them; swapping the order would hand it null.
      this.userProfileRepositoryFactory = UserProfileRepository_Factory.create(userRepositoryFactory, profilePhotoUploaderFactory);
      this.getUserUseCaseFactory = GetUserUseCaseFactory.create(userRepositoryFactory);
      this.viewModelFactoryProvider = DoubleCheck.provider(UserMainSettingsViewModelFactoryProvider.create(builder.module, userProfileRepositoryFactory, eventBusProvider, AppSchedulersFactory.getInstance(), getUserUseCaseFactory));
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // The switch dialog is built from this fragment and the component-wide EventBus.
      // fragmentProvider is assigned on the line before for that reason.
      this.switchToPhotographerDialogProvider = DoubleCheck.provider(SwitchToPhotographerDialogFactory.create(builder.module, fragmentProvider, eventBusProvider));
      this.layoutManagerProvider = DoubleCheck.provider(app.di.providers.LayoutManagerFactory.create(builder.module, fragmentProvider));
      // The adapter takes the context, not the fragment.
      this.adapterProvider = DoubleCheck.provider(UserSettingsAdapterFactory.create(builder.module, contextProvider, AppSchedulersFactory.getInstance()));
    }

    @Override
    public void inject(UserSettingsFragment fragment) {
      injectUserSettingsFragment(fragment);
    }
  }

  /**
   * The module falls back to a new app.di.providers.SettingsModule; the fragment is required and
   * checked.
   */
  private final class UserSettingsFragmentSubcomponentBuilder extends UserSettingsFragmentSubcomponent.Builder {
    private app.di.providers.SettingsModule module;

    private UserSettingsFragment fragment;

    @Override
    public UserSettingsFragmentSubcomponent build() {
      if (module == null) {
        this.module = new app.di.providers.SettingsModule();
      }
      if (fragment == null) {
        throw new IllegalStateException(UserSettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new UserSettingsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserSettingsFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * All use cases here are unscoped factories; only the view model factory and the UI objects are
   * memoized. The whole use-case graph is therefore built once, when
   * viewModelFactoryProvider.get() is first called during injection, and then kept for this
   * subcomponent.
   */
  private final class UserMapsFragmentSubcomponentImpl implements UserMapsFragmentSubcomponent {
    /**
     * The factory fields below are not cached individually. They feed viewModelFactoryProvider,
     * which builds its value once on first get() and keeps it.
     */
    private GetUserUseCaseFactory getUserUseCaseFactory;

    private UserProfileRepository_Factory userProfileRepositoryFactory;

    private AcceptInvitationUseCase_Factory acceptInvitationUseCaseFactory;

    private IxrivelRepository_Factory ixrivelRepositoryFactory;

    /**
     * One factory object shared by the update, cancel and coordinator factories. Nothing here
     * caches what its get() returns.
     */
    private NotificationRepository_Factory notificationRepositoryFactory;

    private UpdateIxrivelUseCase_Factory updateIxrivelUseCaseFactory;

    private IxrivelCanceller_Factory ixrivelCancellerFactory;

    private SettingsRepository_Factory settingsRepositoryFactory;

    private NearbyUsersRepository_Factory nearbyUsersRepositoryFactory;

    /**
     * Handed both to viewModelFactoryProvider and to ixrivelStatusProviderFactory. Nothing here
     * caches its results, so the two consumers get whatever their separate get() calls return.
     */
    private IxrivelCoordinator_Factory ixrivelCoordinatorFactory;

    private DirectionsRepository_Factory directionsRepositoryFactory;

    private IxrivelStatusProvider_Factory ixrivelStatusProviderFactory;

    private PartnerRepository_Factory partnerRepositoryFactory;

    private PartnerListLoader_Factory partnerListLoaderFactory;

    /**
     * Wraps the seeded fragment for the fused client and the four dialog factories.
     */
    private Provider<UserMapsFragment> fragmentProvider;

    /**
     * One fused client per subcomponent, shared by every LocationSource that locationSourceFactory
     * produces.
     */
    private Provider<FusedLocationProviderClient> fusedLocationClientProvider;

    private LocationSourceFactory locationSourceFactory;

    private LocationTracker_Factory locationTrackerFactory;

    /**
     * Built once, on the first get() in injectUserMapsFragment, together with the whole use case
     * graph behind it.
     */
    private Provider<app.ixrivel.viewmodel.IxrivelViewModelFactory> viewModelFactoryProvider;

    private Provider<PartnersAdapter> adapterProvider;

    private Provider<LinearLayoutManager> layoutManagerProvider;

    /**
     * Both photoshoot dialogs are cached per subcomponent and built from the fragment.
     */
    private Provider<RequestingPhotoshootDialog> requestPhotoShootDialogProvider;

    private Provider<PhotoshootFinishedDialog> photoShootIsFinishedDialogProvider;

    /**
     * Cached dialog built from the fragment through PermissionDialogFactory.
     */
    private Provider<AlertDialog> alertDialogProvider;

    private Provider<PartnerBottomSheet> partnerBottomSheetProvider;

    private UserMapsFragment injectUserMapsFragment(UserMapsFragment instance) {
      // The view model factory is fetched first, so the use case graph and fused client exist
      // before the adapter and dialogs are created.
      UserMapsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      UserMapsFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
      UserMapsFragment_MembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
      // A new AppSchedulers on every inject, separate from what the view model factory received
      // through AppSchedulersFactory.
      UserMapsFragment_MembersInjector.injectSchedulers(instance, new AppSchedulers());
      UserMapsFragment_MembersInjector.injectRequestPhotoShootDialog(instance, requestPhotoShootDialogProvider.get());
      UserMapsFragment_MembersInjector.injectPhotoShootIsFinishedDialog(instance, photoShootIsFinishedDialogProvider.get());
      UserMapsFragment_MembersInjector.injectLocationMissingPermissionDialog(instance, alertDialogProvider.get());
      UserMapsFragment_MembersInjector.injectPartnerDetailsBottomSheetDialog(instance, partnerBottomSheetProvider.get());
      return instance;
    }

    private UserMapsFragmentSubcomponentImpl(UserMapsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Strict order: every create() below captures fields assigned above it. For example,
     * ixrivelStatusProviderFactory needs the update, coordinator, directions and settings
     * factories, and locationSourceFactory needs fusedLocationClientProvider. Moving
     * viewModelFactoryProvider up would hand it null factories.
     */
    private void initialize(final UserMapsFragmentSubcomponentBuilder builder) {
      // The first factories need only root fields, so they can come before anything local.
      this.getUserUseCaseFactory = GetUserUseCaseFactory.create(userRepositoryFactory);
      this.userProfileRepositoryFactory = UserProfileRepository_Factory.create(userRepositoryFactory, profilePhotoUploaderFactory);
      // Captures the root userRepositoryFactory only.
      this.acceptInvitationUseCaseFactory = AcceptInvitationUseCase_Factory.create(userRepositoryFactory);
      // A local Provider form of the ixrivelRepository() helpers, used by the update, cancel,
      // coordinator and status provider factories below.
      this.ixrivelRepositoryFactory = IxrivelRepository_Factory.create(firestoreRepositoryFactory, profilePhotoUploaderFactory, firebaseFirestoreFactory);
      // Shared as a factory by the update, cancel and request use cases. Each one still gets its
      // own NotificationRepository, all over the single component-wide FcmApiService.
      this.notificationRepositoryFactory = NotificationRepository_Factory.create(fcmApiServiceProvider);
      // Needs ixrivelRepositoryFactory and notificationRepositoryFactory, both assigned above.
      this.updateIxrivelUseCaseFactory = UpdateIxrivelUseCase_Factory.create(ixrivelRepositoryFactory, userRepositoryFactory, contextProvider, notificationRepositoryFactory, AppSchedulersFactory.getInstance());
      // Same five inputs as the update factory, in a different order.
      this.ixrivelCancellerFactory = IxrivelCanceller_Factory.create(ixrivelRepositoryFactory, userRepositoryFactory, notificationRepositoryFactory, contextProvider, AppSchedulersFactory.getInstance());
      // Shared as a factory by nearbyUsersRepositoryFactory, directionsRepositoryFactory and
      // ixrivelStatusProviderFactory.
      this.settingsRepositoryFactory = SettingsRepository_Factory.create(firebaseFirestoreFactory);
      // Combines the root's geoFirestoreFactory with this subcomponent's settings
      // repository factory. Each get() builds a new NearbyUsersRepository.
      this.nearbyUsersRepositoryFactory = NearbyUsersRepository_Factory.create(geoFirestoreFactory, settingsRepositoryFactory);
      // Must follow nearbyUsersRepositoryFactory, notificationRepositoryFactory and
      // ixrivelRepositoryFactory, which it captures. It also takes the root EventBus and context
      // providers.
      this.ixrivelCoordinatorFactory = IxrivelCoordinator_Factory.create(ixrivelRepositoryFactory, nearbyUsersRepositoryFactory, notificationRepositoryFactory, userRepositoryFactory, AppSchedulersFactory.getInstance(), eventBusProvider, contextProvider);
      // Captures the settings repository factory assigned a few lines above.
      this.directionsRepositoryFactory = DirectionsRepository_Factory.create(settingsRepositoryFactory);
      this.ixrivelStatusProviderFactory = IxrivelStatusProvider_Factory.create(ixrivelRepositoryFactory, updateIxrivelUseCaseFactory, ixrivelCoordinatorFactory, userRepositoryFactory, eventBusProvider, directionsRepositoryFactory, settingsRepositoryFactory);
      // Built from root factories alone; feeds only partnerListLoaderFactory.
      this.partnerRepositoryFactory = PartnerRepository_Factory.create(firestoreRepositoryFactory, profilePhotoUploaderFactory);
      this.partnerListLoaderFactory = PartnerListLoader_Factory.create(partnerRepositoryFactory);
      // Assigned here, before the fused client and the dialogs that capture it; the use case
      // factories above do not need the fragment.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // Uses app.dashboard.factory.LocationClientFactory with this subcomponent's module and
      // fragment. Its first get() happens while the view model graph is built.
      this.fusedLocationClientProvider = DoubleCheck.provider(app.dashboard.factory.LocationClientFactory.create(builder.module, fragmentProvider));
      // Unscoped: each get() creates a new LocationSource and a new
      // LocationStatusBroadcastReceiver, all sharing the memoized fused client.
      this.locationSourceFactory = LocationSourceFactory.create(builder.locationModule, contextProvider, fusedLocationClientProvider, registrationPrefsProvider, LocationStatusReceiverFactory.getInstance());
      // Captures locationSourceFactory. Nothing here caches the trackers it produces.
      this.locationTrackerFactory = LocationTracker_Factory.create(locationSourceFactory);
      // Captures fourteen arguments, every one of them assigned above or at root level. That is
      // why this line must stay after the factory chain.
      this.viewModelFactoryProvider = DoubleCheck.provider(app.dashboard.factory.IxrivelViewModelFactoryProvider.create(builder.module, getUserUseCaseFactory, userProfileRepositoryFactory, acceptInvitationUseCaseFactory, updateIxrivelUseCaseFactory, ixrivelCancellerFactory, ixrivelStatusProviderFactory, eventBusProvider, ixrivelCoordinatorFactory, partnerListLoaderFactory, locationTrackerFactory, AppSchedulersFactory.getInstance(), compositeDisposableFactory, registrationPrefsProvider));
      // The adapter takes neither context nor fragment, only the module and the
      // AppSchedulersFactory instance.
      this.adapterProvider = DoubleCheck.provider(UserPartnersAdapterFactory.create(builder.module, AppSchedulersFactory.getInstance()));
      // The layout manager is built from the app-wide context, not from the fragment.
      this.layoutManagerProvider = DoubleCheck.provider(ContextLayoutManagerFactory.create(builder.module, contextProvider));
      // The request dialog also gets the root EventBus provider; the other three dialogs take only
      // the fragment.
      this.requestPhotoShootDialogProvider = DoubleCheck.provider(RequestingPhotoshootDialogFactory.create(builder.module, fragmentProvider, eventBusProvider));
      this.photoShootIsFinishedDialogProvider = DoubleCheck.provider(app.dashboard.factory.PhotoshootFinishedDialogFactory.create(builder.module, fragmentProvider));
      this.alertDialogProvider = DoubleCheck.provider(PermissionDialogFactory.create(builder.module, fragmentProvider));
      this.partnerBottomSheetProvider = DoubleCheck.provider(UserPartnerBottomSheetFactory.create(builder.module, fragmentProvider));
    }

    @Override
    public void inject(UserMapsFragment fragment) {
      injectUserMapsFragment(fragment);
    }
  }

  /**
   * Both modules get new defaults when absent; the fragment is required.
   */
  private final class UserMapsFragmentSubcomponentBuilder extends UserMapsFragmentSubcomponent.Builder {
    private UserMapsModule module;

    private LocationModule locationModule;

    private UserMapsFragment fragment;

    @Override
    public UserMapsFragmentSubcomponent build() {
      if (module == null) {
        this.module = new UserMapsModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (fragment == null) {
        throw new IllegalStateException(UserMapsFragment.class.getCanonicalName() + " must be set");
      }
      return new UserMapsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserMapsFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * One per injected UpdatePhotographerLocationForegroundService. Only the fused location client
   * is memoized; the tracker and nearby users repository are rebuilt per inject.
   */
  private final class UpdatePhotographerLocationForegroundServiceSubcomponentImpl implements UpdatePhotographerLocationForegroundServiceSubcomponent {
    /**
     * Copied from the builder, non-null after build(); read only by locationSource().
     */
    private LocationModule locationModule;

    /**
     * Wraps the seeded service so the client factory can take it as a Provider.
     */
    private Provider<UpdatePhotographerLocationForegroundService> serviceProvider;

    private Provider<FusedLocationProviderClient> fusedLocationClientProvider;

    /**
     * A new tracker over a new LocationSource on every call.
     */
    private LocationTracker locationTracker() {
      return new LocationTracker(locationSource());
    }

    /**
     * A new LocationSource and receiver per call, sharing this subcomponent's fused client.
     */
    private LocationSource locationSource() {
      return LocationSourceFactory.proxyLocationSource(locationModule, contextProvider.get(), fusedLocationClientProvider.get(), registrationPrefsProvider.get(), new LocationStatusBroadcastReceiver());
    }

    /**
     * A new SettingsRepository per call over a Firestore from the module.
     */
    private SettingsRepository settingsRepository() {
      return new SettingsRepository(FirebaseFirestoreFactory.provideFirebaseFirestore(appModule));
    }

    private UpdatePhotographerLocationForegroundServiceSubcomponentImpl(UpdatePhotographerLocationForegroundServiceSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Pairs the root's locationStore(), which is new per call, with a new settings repository.
     */
    private NearbyUsersRepository nearbyUsersRepository() {
      return new NearbyUsersRepository(locationStore(), settingsRepository());
    }

    /**
     * Fills three members. locationTracker() runs first and makes the first
     * fusedLocationClientProvider.get() call; the geo member gets a new NearbyUsersRepository.
     */
    private UpdatePhotographerLocationForegroundService injectUpdatePhotographerLocationForegroundService(UpdatePhotographerLocationForegroundService instance) {
      UpdatePhotographerLocationServiceInjector.injectGetUserLocationUseCase(instance, locationTracker());
      UpdatePhotographerLocationServiceInjector.injectSchedulersFacade(instance, new AppSchedulers());
      UpdatePhotographerLocationServiceInjector.injectGeoFirestoreInteractor(instance, nearbyUsersRepository());
      return instance;
    }

    private void initialize(final UpdatePhotographerLocationForegroundServiceSubcomponentBuilder builder) {
      this.locationModule = builder.locationModule;
      // Must come before fusedLocationClientProvider, which captures it.
      this.serviceProvider = InstanceFactory.create(builder.service);
      // The client is built from builder.module, which this impl does not otherwise keep, and the
      // service.
      this.fusedLocationClientProvider = DoubleCheck.provider(PhotographerLocationClientFactory.create(builder.module, serviceProvider));
    }

    @Override
    public void inject(UpdatePhotographerLocationForegroundService service) {
      injectUpdatePhotographerLocationForegroundService(service);
    }
  }

  /**
   * Module and location module fall back to defaults; the service is required and rejected with
   * NullPointerException if null.
   */
  private final class UpdatePhotographerLocationForegroundServiceSubcomponentBuilder extends UpdatePhotographerLocationForegroundServiceSubcomponent.Builder {
    private UpdatePhotographerLocationServiceModule module;

    private LocationModule locationModule;

    private UpdatePhotographerLocationForegroundService service;

    @Override
    public UpdatePhotographerLocationForegroundServiceSubcomponent build() {
      if (module == null) {
        this.module = new UpdatePhotographerLocationServiceModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (service == null) {
        throw new IllegalStateException(UpdatePhotographerLocationForegroundService.class.getCanonicalName() + " must be set");
      }
      return new UpdatePhotographerLocationForegroundServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UpdatePhotographerLocationForegroundService service) {
      this.service = Preconditions.checkNotNull(service);
    }
  }

  /**
   * Mirrors the photographer location service subcomponent. It differs only in
   * UserLocationClientFactory and the injector class; a tracker and nearby users repository are
   * rebuilt per inject and the fused client is cached.
   */
  private final class UpdateUserLocationForegroundServiceSubcomponentImpl implements UpdateUserLocationForegroundServiceSubcomponent {
    private LocationModule locationModule;

    private Provider<UpdateUserLocationForegroundService> serviceProvider;

    private Provider<FusedLocationProviderClient> fusedLocationClientProvider;

    /**
     * A new tracker over a new source per call.
     */
    private LocationTracker locationTracker() {
      return new LocationTracker(locationSource());
    }

    /**
     * Each call builds a new LocationStatusBroadcastReceiver; the context, client and prefs come
     * from cached providers.
     */
    private LocationSource locationSource() {
      return LocationSourceFactory.proxyLocationSource(locationModule, contextProvider.get(), fusedLocationClientProvider.get(), registrationPrefsProvider.get(), new LocationStatusBroadcastReceiver());
    }

    /**
     * A new SettingsRepository per call.
     */
    private SettingsRepository settingsRepository() {
      return new SettingsRepository(FirebaseFirestoreFactory.provideFirebaseFirestore(appModule));
    }

    private UpdateUserLocationForegroundServiceSubcomponentImpl(UpdateUserLocationForegroundServiceSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Pairs a new result from locationStore() with a new settings repository.
     */
    private NearbyUsersRepository nearbyUsersRepository() {
      return new NearbyUsersRepository(locationStore(), settingsRepository());
    }

    /**
     * The tracker comes first and creates the cached fused client on the first inject.
     */
    private UpdateUserLocationForegroundService injectUpdateUserLocationForegroundService(UpdateUserLocationForegroundService instance) {
      UpdateUserLocationServiceInjector.injectGetUserLocationUseCase(instance, locationTracker());
      UpdateUserLocationServiceInjector.injectSchedulersFacade(instance, new AppSchedulers());
      UpdateUserLocationServiceInjector.injectGeoFirestoreInteractor(instance, nearbyUsersRepository());
      return instance;
    }

    /**
     * Order: location module, then the service wrapper, then the client that captures it.
     */
    private void initialize(final UpdateUserLocationForegroundServiceSubcomponentBuilder builder) {
      this.locationModule = builder.locationModule;
      this.serviceProvider = InstanceFactory.create(builder.service);
      this.fusedLocationClientProvider = DoubleCheck.provider(UserLocationClientFactory.create(builder.module, serviceProvider));
    }

    @Override
    public void inject(UpdateUserLocationForegroundService service) {
      injectUpdateUserLocationForegroundService(service);
    }
  }

  /**
   * Defaults for both modules; the service must be seeded.
   */
  private final class UpdateUserLocationForegroundServiceSubcomponentBuilder extends UpdateUserLocationForegroundServiceSubcomponent.Builder {
    private UpdateUserLocationServiceModule module;

    private LocationModule locationModule;

    private UpdateUserLocationForegroundService service;

    @Override
    public UpdateUserLocationForegroundServiceSubcomponent build() {
      if (module == null) {
        this.module = new UpdateUserLocationServiceModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (service == null) {
        throw new IllegalStateException(UpdateUserLocationForegroundService.class.getCanonicalName() + " must be set");
      }
      return new UpdateUserLocationForegroundServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UpdateUserLocationForegroundService service) {
      this.service = Preconditions.checkNotNull(service);
    }
  }

  /**
   * Keeps no state. The only member it fills is a new AppSchedulers.
   */
  private final class PhotographerGalleryFullScreenImageActivitySubcomponentImpl implements PhotographerGalleryFullScreenImageActivitySubcomponent {
    private PhotographerGalleryFullScreenImageActivity injectPhotographerGalleryFullScreenImageActivity(PhotographerGalleryFullScreenImageActivity instance) {
      PhotographerGalleryFullScreenImageActivityInjector.injectSchedulersFacade(instance, new AppSchedulers());
      return instance;
    }

    /**
     * Ignores the builder; the builder only checks that an activity was seeded.
     */
    private PhotographerGalleryFullScreenImageActivitySubcomponentImpl(PhotographerGalleryFullScreenImageActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(PhotographerGalleryFullScreenImageActivity activity) {
      injectPhotographerGalleryFullScreenImageActivity(activity);
    }
  }

  /**
   * No module here, so build() only enforces that seedInstance ran.
   */
  private final class PhotographerGalleryFullScreenImageActivitySubcomponentBuilder extends PhotographerGalleryFullScreenImageActivitySubcomponent.Builder {
    private PhotographerGalleryFullScreenImageActivity activity;

    @Override
    public PhotographerGalleryFullScreenImageActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(PhotographerGalleryFullScreenImageActivity.class.getCanonicalName() + " must be set");
      }
      return new PhotographerGalleryFullScreenImageActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhotographerGalleryFullScreenImageActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Caches the fragment manager, three page fragments and the pager adapter per subcomponent. The
   * view model factory and the fragment injector are rebuilt on every inject.
   */
  private final class PhotographerMainActivitySubcomponentImpl implements PhotographerMainActivitySubcomponent {
    /**
     * Read by viewModelFactory() on every inject.
     */
    private PhotographerMainModule module;

    private Provider<PhotographerMainActivity> activityProvider;

    private Provider<FragmentManager> fragmentManagerProvider;

    private Provider<PhotographerSettingsFragment> settingsFragmentProvider;

    private Provider<PhotographerMainMapFragment> mapFragmentProvider;

    private Provider<PhotographerGalleryFragment> galleryFragmentProvider;

    private Provider<PhotographerPagerAdapter> pagerAdapterProvider;

    /**
     * Nine entries with the same content as the user main activity's map, so either activity can
     * dispatch any of the nine fragment classes. A duplicate key would make build() throw
     * IllegalArgumentException on the first inject.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>builderWithExpectedSize(9).put(UserMapsFragment.class, (Provider) userMapsFragmentBuilderProvider).put(UserSettingsFragment.class, (Provider) userSettingsFragmentBuilderProvider).put(UserGalleryFragment.class, (Provider) userGalleryFragmentBuilderProvider).put(UserIxrivelGalleryFragment.class, (Provider) userIxrivelGalleryFragmentBuilderProvider).put(EvvoNoFragment.class, (Provider) evvoNoFragmentBuilderProvider).put(PhotographerSettingsFragment.class, (Provider) photographerSettingsFragmentBuilderProvider).put(PhotographerGalleryFragment.class, (Provider) photographerGalleryFragmentBuilderProvider).put(PhotographerMainMapFragment.class, (Provider) photographerMainMapFragmentBuilderProvider).put(IxriVelGalleryFragment.class, (Provider) ixriVelGalleryFragmentBuilderProvider).build();
    }

    /**
     * Wraps the root's single cached PushTokenProvider in a new use case on each call.
     */
    private ObserveFcmTokenUpdatesUseCase observeFcmTokenUpdatesUseCase() {
      return new ObserveFcmTokenUpdatesUseCase(pushTokenProvider.get());
    }

    /**
     * Not memoized; a new view model factory, SaveUserDataUseCase and UserRepository on every
     * call.
     */
    private app.photographer.viewmodel.factory.PhotographerViewModelFactory viewModelFactory() {
      return PhotographerViewModelFactoryProvider.proxyViewModelFactory(module, new AppSchedulers(), saveUserDataUseCase(), observeFcmTokenUpdatesUseCase());
    }

    /**
     * Builds a new UserRepository through the root helper on each call.
     */
    private SaveUserDataUseCase saveUserDataUseCase() {
      return new SaveUserDataUseCase(userRepository());
    }

    private PhotographerMainActivitySubcomponentImpl(PhotographerMainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A new dispatcher over a newly built map on each call; injectPhotographerMainActivity calls
     * it once.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * activityProvider must come before the fragment manager that captures it. The three page
     * fragments are built from the module alone. The pager adapter captures all four providers, so
     * it must stay last.
     */
    private void initialize(final PhotographerMainActivitySubcomponentBuilder builder) {
      this.module = builder.module;
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.fragmentManagerProvider = DoubleCheck.provider(PhotographerMainFragmentManagerFactory.create(builder.module, activityProvider));
      // DoubleCheck makes every get() in this subcomponent return the same settings fragment
      // object.
      this.settingsFragmentProvider = DoubleCheck.provider(app.di.photographer.PhotographerSettingsFragmentFactory.create(builder.module));
      this.mapFragmentProvider = DoubleCheck.provider(PhotographerMainMapFragmentFactory.create(builder.module));
      this.galleryFragmentProvider = DoubleCheck.provider(PhotographerGalleryFragmentFactory.create(builder.module));
      this.pagerAdapterProvider = DoubleCheck.provider(PhotographerPagerAdapterFactory.create(builder.module, fragmentManagerProvider, settingsFragmentProvider, mapFragmentProvider, galleryFragmentProvider));
    }

    /**
     * The fragment injector comes first, then the view model factory and the cached pager adapter,
     * whose first get() builds the fragment manager and three fragments.
     */
    private PhotographerMainActivity injectPhotographerMainActivity(PhotographerMainActivity instance) {
      PhotographerMainActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      PhotographerMainActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      PhotographerMainActivityInjector.injectPhotographerMainPagerAdapter(instance, pagerAdapterProvider.get());
      return instance;
    }

    @Override
    public void inject(PhotographerMainActivity activity) {
      injectPhotographerMainActivity(activity);
    }
  }

  /**
   * The module falls back to a new PhotographerMainModule; the activity is required.
   */
  private final class PhotographerMainActivitySubcomponentBuilder extends PhotographerMainActivitySubcomponent.Builder {
    private PhotographerMainModule module;

    private PhotographerMainActivity activity;

    @Override
    public PhotographerMainActivitySubcomponent build() {
      if (module == null) {
        this.module = new PhotographerMainModule();
      }
      if (activity == null) {
        throw new IllegalStateException(PhotographerMainActivity.class.getCanonicalName() + " must be set");
      }
      return new PhotographerMainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhotographerMainActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Nothing memoized; view model factory, use cases, repository and uploader are all rebuilt per
   * inject.
   */
  private final class PhotographerPersonalDataInputActivitySubcomponentImpl implements PhotographerPersonalDataInputActivitySubcomponent {
    /**
     * The only field; the builder guarantees it is non-null.
     */
    private PhotographerModule module;

    /**
     * A new UserRepository inside each use case.
     */
    private SaveUserDataUseCase saveUserDataUseCase() {
      return new SaveUserDataUseCase(userRepository());
    }

    /**
     * Gets its own ProfilePhotoUploader, separate from the one inside the UserRepository built for
     * saveUserDataUseCase().
     */
    private UploadImageUseCase uploadImageUseCase() {
      return new UploadImageUseCase(profilePhotoUploader(), new AppSchedulers());
    }

    private PhotographerPersonalDataInputActivitySubcomponentImpl(PhotographerPersonalDataInputActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Per call: one new UserRepository with its own uploader, a second uploader for
     * uploadImageUseCase() and two AppSchedulers. Adding the one from the inject method, one
     * inject creates three AppSchedulers objects.
     */
    private app.photographer.viewmodel.factory2.PhotographerViewModelFactory viewModelFactory() {
      return PhotographerPersonalDataViewModelFactoryProvider.provideViewModelFactory(module, new AppSchedulers(), saveUserDataUseCase(), uploadImageUseCase());
    }

    /**
     * The schedulers member gets an AppSchedulers separate from the two inside the view model
     * factory.
     */
    private PhotographerPersonalDataInputActivity injectPhotographerPersonalDataInputActivity(PhotographerPersonalDataInputActivity instance) {
      PhotographerPersonalDataInputActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      PhotographerPersonalDataInputActivityInjector.injectSchedulersFacade(instance, new AppSchedulers());
      return instance;
    }

    private void initialize(final PhotographerPersonalDataInputActivitySubcomponentBuilder builder) {
      this.module = builder.module;
    }

    @Override
    public void inject(PhotographerPersonalDataInputActivity activity) {
      injectPhotographerPersonalDataInputActivity(activity);
    }
  }

  /**
   * Defaults the module; the activity is required.
   */
  private final class PhotographerPersonalDataInputActivitySubcomponentBuilder extends PhotographerPersonalDataInputActivitySubcomponent.Builder {
    private PhotographerModule module;

    private PhotographerPersonalDataInputActivity activity;

    @Override
    public PhotographerPersonalDataInputActivitySubcomponent build() {
      if (module == null) {
        this.module = new PhotographerModule();
      }
      if (activity == null) {
        throw new IllegalStateException(PhotographerPersonalDataInputActivity.class.getCanonicalName() + " must be set");
      }
      return new PhotographerPersonalDataInputActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhotographerPersonalDataInputActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * The view model factory is memoized per subcomponent and built on first get() from the
   * unscoped factories below.
   */
  private final class PhotographerWaitingListActivitySubcomponentImpl implements PhotographerWaitingListActivitySubcomponent {
    /**
     * Composed from root factories. Nothing here caches their results; the cached view model
     * factory holds what they produced on its first get().
     */
    private GetUserUseCaseFactory getUserUseCaseFactory;

    private NotificationRepository_Factory notificationRepositoryFactory;

    private SendNotificationToAdminUseCaseFactory sendNotificationToAdminUseCaseFactory;

    private Provider<AdminViewModelFactory> viewModelFactoryProvider;

    /**
     * Sets only the view model factory, built once per subcomponent.
     */
    private PhotographerWaitingListActivity injectPhotographerWaitingListActivity(PhotographerWaitingListActivity instance) {
      PhotographerWaitingListActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private PhotographerWaitingListActivitySubcomponentImpl(PhotographerWaitingListActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * notificationRepositoryFactory must precede sendNotificationToAdminUseCaseFactory, and both
     * precede viewModelFactoryProvider, which captures them.
     */
    private void initialize(final PhotographerWaitingListActivitySubcomponentBuilder builder) {
      this.getUserUseCaseFactory = GetUserUseCaseFactory.create(userRepositoryFactory);
      this.notificationRepositoryFactory = NotificationRepository_Factory.create(fcmApiServiceProvider);
      this.sendNotificationToAdminUseCaseFactory = SendNotificationToAdminUseCaseFactory.create(userRepositoryFactory, notificationRepositoryFactory);
      // Also takes the root's cached registrationPrefsProvider.
      this.viewModelFactoryProvider = DoubleCheck.provider(AdminViewModelFactoryProvider.create(builder.module, AppSchedulersFactory.getInstance(), getUserUseCaseFactory, registrationPrefsProvider, sendNotificationToAdminUseCaseFactory));
    }

    @Override
    public void inject(PhotographerWaitingListActivity activity) {
      injectPhotographerWaitingListActivity(activity);
    }
  }

  /**
   * Defaults to a new AdminModule; the activity is required.
   */
  private final class PhotographerWaitingListActivitySubcomponentBuilder extends PhotographerWaitingListActivitySubcomponent.Builder {
    private AdminModule module;

    private PhotographerWaitingListActivity activity;

    @Override
    public PhotographerWaitingListActivitySubcomponent build() {
      if (module == null) {
        this.module = new AdminModule();
      }
      if (activity == null) {
        throw new IllegalStateException(PhotographerWaitingListActivity.class.getCanonicalName() + " must be set");
      }
      return new PhotographerWaitingListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhotographerWaitingListActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * The view model factory is memoized and built from unscoped use-case factories on first get().
   */
  private final class UserEditPersonalDataActivitySubcomponentImpl implements UserEditPersonalDataActivitySubcomponent {
    /**
     * Both factories feed only viewModelFactoryProvider.
     */
    private UserProfileRepository_Factory userProfileRepositoryFactory;

    private GetUserUseCaseFactory getUserUseCaseFactory;

    private Provider<UserProfileViewModelFactory> viewModelFactoryProvider;

    /**
     * The view model factory is cached, while the schedulers member gets a new AppSchedulers on
     * each inject.
     */
    private UserEditPersonalDataActivity injectUserEditPersonalDataActivity(UserEditPersonalDataActivity instance) {
      UserEditPersonalDataActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      UserEditPersonalDataActivityMembersInjector.injectSchedulersFacade(instance, new AppSchedulers());
      return instance;
    }

    private UserEditPersonalDataActivitySubcomponentImpl(UserEditPersonalDataActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final UserEditPersonalDataActivitySubcomponentBuilder builder) {
      // Captures root userRepositoryFactory and profilePhotoUploaderFactory.
      this.userProfileRepositoryFactory = UserProfileRepository_Factory.create(userRepositoryFactory, profilePhotoUploaderFactory);
      this.getUserUseCaseFactory = GetUserUseCaseFactory.create(userRepositoryFactory);
      this.viewModelFactoryProvider = DoubleCheck.provider(UserProfileViewModelFactoryProvider.create(builder.module, AppSchedulersFactory.getInstance(), userProfileRepositoryFactory, getUserUseCaseFactory));
    }

    @Override
    public void inject(UserEditPersonalDataActivity activity) {
      injectUserEditPersonalDataActivity(activity);
    }
  }

  /**
   * Defaults to a new ProfileModule; the activity is required.
   */
  private final class UserEditPersonalDataActivitySubcomponentBuilder extends UserEditPersonalDataActivitySubcomponent.Builder {
    private ProfileModule module;

    private UserEditPersonalDataActivity activity;

    @Override
    public UserEditPersonalDataActivitySubcomponent build() {
      if (module == null) {
        this.module = new ProfileModule();
      }
      if (activity == null) {
        throw new IllegalStateException(UserEditPersonalDataActivity.class.getCanonicalName() + " must be set");
      }
      return new UserEditPersonalDataActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserEditPersonalDataActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * The activity and its view model factory both receive the component-wide EventBus, so they
   * hold the same instance.
   */
  private final class UserGalleryFullScreenActivitySubcomponentImpl implements UserGalleryFullScreenActivitySubcomponent {
    /**
     * The only field; created in initialize from the module, the AppSchedulersFactory instance and
     * the root EventBus provider.
     */
    private Provider<PhotoViewModelFactory> viewModelFactoryProvider;

    private UserGalleryFullScreenActivity injectUserGalleryFullScreenActivity(UserGalleryFullScreenActivity instance) {
      UserGalleryFullScreenActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      UserGalleryFullScreenActivityMembersInjector.injectRxBus(instance, eventBusProvider.get());
      UserGalleryFullScreenActivityMembersInjector.injectSchedulersFacade(instance, new AppSchedulers());
      return instance;
    }

    private UserGalleryFullScreenActivitySubcomponentImpl(UserGalleryFullScreenActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final UserGalleryFullScreenActivitySubcomponentBuilder builder) {
      // builder.module is used here and not kept.
      this.viewModelFactoryProvider = DoubleCheck.provider(PhotoViewModelFactoryProvider.create(builder.module, AppSchedulersFactory.getInstance(), eventBusProvider));
    }

    @Override
    public void inject(UserGalleryFullScreenActivity activity) {
      injectUserGalleryFullScreenActivity(activity);
    }
  }

  /**
   * Defaults to a new PhotoModule; the activity is required.
   */
  private final class UserGalleryFullScreenActivitySubcomponentBuilder extends UserGalleryFullScreenActivitySubcomponent.Builder {
    private PhotoModule module;

    private UserGalleryFullScreenActivity activity;

    @Override
    public UserGalleryFullScreenActivitySubcomponent build() {
      if (module == null) {
        this.module = new PhotoModule();
      }
      if (activity == null) {
        throw new IllegalStateException(UserGalleryFullScreenActivity.class.getCanonicalName() + " must be set");
      }
      return new UserGalleryFullScreenActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserGalleryFullScreenActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Nothing memoized. acceptInvitationUseCase() and saveUserDataUseCase() each build their own
   * UserRepository, so the view model factory holds two separate ones.
   */
  private final class UserPersonalDataInputActivitySubcomponentImpl implements UserPersonalDataInputActivitySubcomponent {
    /**
     * The only field; everything else is rebuilt per inject.
     */
    private di.UserPersonalDataInputModule module;

    private SaveUserDataUseCase saveUserDataUseCase() {
      return new SaveUserDataUseCase(userRepository());
    }

    private UploadImageUseCase uploadImageUseCase() {
      return new UploadImageUseCase(profilePhotoUploader(), new AppSchedulers());
    }

    /**
     * Worked count per call: two UserRepository objects, one from each use case, and three
     * ProfilePhotoUploader objects, one inside each repository plus one for uploadImageUseCase.
     * There are also two AppSchedulers, one inside the upload use case and one passed directly.
     */
    private AcceptInvitationViewModelFactory viewModelFactory() {
      return UserPersonalDataInputModule_ProvideViewModelFactory.provideViewModel(module, acceptInvitationUseCase(), saveUserDataUseCase(), uploadImageUseCase(), new AppSchedulers());
    }

    private UserPersonalDataInputActivitySubcomponentImpl(UserPersonalDataInputActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private AcceptInvitationUseCase acceptInvitationUseCase() {
      return new AcceptInvitationUseCase(userRepository());
    }

    /**
     * The schedulers member gets its own new AppSchedulers.
     */
    private UserPersonalDataInputActivity injectUserPersonalDataInputActivity(UserPersonalDataInputActivity instance) {
      UserPersonalDataInputActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      UserPersonalDataInputActivityMembersInjector.injectSchedulersFacade(instance, new AppSchedulers());
      return instance;
    }

    private void initialize(final UserPersonalDataInputActivitySubcomponentBuilder builder) {
      this.module = builder.module;
    }

    @Override
    public void inject(UserPersonalDataInputActivity activity) {
      injectUserPersonalDataInputActivity(activity);
    }
  }

  /**
   * Defaults the module to a new instance; the activity is required.
   */
  private final class UserPersonalDataInputActivitySubcomponentBuilder extends UserPersonalDataInputActivitySubcomponent.Builder {
    private di.UserPersonalDataInputModule module;

    private UserPersonalDataInputActivity activity;

    @Override
    public UserPersonalDataInputActivitySubcomponent build() {
      if (module == null) {
        this.module = new di.UserPersonalDataInputModule();
      }
      if (activity == null) {
        throw new IllegalStateException(UserPersonalDataInputActivity.class.getCanonicalName() + " must be set");
      }
      return new UserPersonalDataInputActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserPersonalDataInputActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * The one subcomponent here whose view model factory is handed its host instance: the seeded
   * activity is kept and passed into viewModelFactory().
   */
  private final class SocialSignInActivitySubcomponentImpl implements SocialSignInActivitySubcomponent {
    private SocialSignInModule module;

    /**
     * Kept as a plain reference rather than through InstanceFactory; build() has already ensured
     * it is non-null.
     */
    private SocialSignInActivity activity;

    /**
     * Rebuilt on every inject with a new GetUserUseCase and AppSchedulers, the seeded activity and
     * the root's cached RegistrationPrefs.
     */
    private LoginViewModelFactory viewModelFactory() {
      return LoginViewModelFactoryProvider.provideLoginViewModelFactory(module, getUserUseCase(), activity, new AppSchedulers(), registrationPrefsProvider.get());
    }

    private SocialSignInActivitySubcomponentImpl(SocialSignInActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A new UserRepository per call.
     */
    private GetUserUseCase getUserUseCase() {
      return new GetUserUseCase(userRepository());
    }

    /**
     * Copies both builder fields; this is the only subcomponent here that keeps its seeded
     * instance as a field.
     */
    private void initialize(final SocialSignInActivitySubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    /**
     * The view model factory is built first; the schedulers and prefs members follow.
     */
    private SocialSignInActivity injectSocialSignInActivity(SocialSignInActivity instance) {
      SocialSignInActivityInjector.injectFactory(instance, viewModelFactory());
      SocialSignInActivityInjector.injectSchedulersFacade(instance, new AppSchedulers());
      // The same RegistrationPrefs instance the view model factory received.
      SocialSignInActivityInjector.injectRegistrationPrefs(instance, registrationPrefsProvider.get());
      return instance;
    }

    @Override
    public void inject(SocialSignInActivity activity) {
      injectSocialSignInActivity(activity);
    }
  }

  /**
   * Defaults to a new SocialSignInModule; the activity is required.
   */
  private final class SocialSignInActivitySubcomponentBuilder extends SocialSignInActivitySubcomponent.Builder {
    private SocialSignInModule module;

    private SocialSignInActivity activity;

    @Override
    public SocialSignInActivitySubcomponent build() {
      if (module == null) {
        this.module = new SocialSignInModule();
      }
      if (activity == null) {
        throw new IllegalStateException(SocialSignInActivity.class.getCanonicalName() + " must be set");
      }
      return new SocialSignInActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SocialSignInActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Keeps no state; each inject asks the root module's checked provider method for a new
   * CompositeDisposable.
   */
  private final class WelcomeActivitySubcomponentImpl implements WelcomeActivitySubcomponent {
    /**
     * Each inject gets a new AppSchedulers plus whatever the module method returns for the
     * disposable.
     */
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      WelcomeActivityMembersInjector.injectSchedulersFacade(instance, new AppSchedulers());
      WelcomeActivityMembersInjector.injectCompositeDisposable(instance, CompositeDisposableFactory.provideCompositeDisposable(appModule));
      return instance;
    }

    /**
     * Ignores the builder, which carries only the seeded activity.
     */
    private WelcomeActivitySubcomponentImpl(WelcomeActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(WelcomeActivity activity) {
      injectWelcomeActivity(activity);
    }
  }

  /**
   * No module; build() only checks that an activity was seeded.
   */
  private final class WelcomeActivitySubcomponentBuilder extends WelcomeActivitySubcomponent.Builder {
    private WelcomeActivity activity;

    @Override
    public WelcomeActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(WelcomeActivity.class.getCanonicalName() + " must be set");
      }
      return new WelcomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WelcomeActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same structure as the photographer main subcomponent. Here the view model factory is also
   * memoized, built from unscoped factories on first get().
   */
  private final class UserMainActivitySubcomponentImpl implements UserMainActivitySubcomponent {
    /**
     * activityProvider wraps the seeded activity for the fragment manager factory.
     */
    private Provider<UserMainActivity> activityProvider;

    private Provider<FragmentManager> fragmentManagerProvider;

    private Provider<UserSettingsFragment> settingsFragmentProvider;

    private Provider<UserMapsFragment> mapFragmentProvider;

    private Provider<UserGalleryFragment> galleryFragmentProvider;

    private Provider<MainPagerAdapter> pagerAdapterProvider;

    /**
     * Built from the root's cached pushTokenProvider.
     */
    private ObserveFcmTokenUpdatesUseCaseFactory observeFcmTokenUpdatesUseCaseFactory;

    private SaveUserDataUseCase_Factory saveUserDataUseCaseFactory;

    private Provider<FcmTokenViewModelFactory> viewModelFactoryProvider;

    /**
     * The same nine entries as the photographer main activity's map. A duplicate class key makes
     * build() throw IllegalArgumentException.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>builderWithExpectedSize(9).put(UserMapsFragment.class, (Provider) userMapsFragmentBuilderProvider).put(UserSettingsFragment.class, (Provider) userSettingsFragmentBuilderProvider).put(UserGalleryFragment.class, (Provider) userGalleryFragmentBuilderProvider).put(UserIxrivelGalleryFragment.class, (Provider) userIxrivelGalleryFragmentBuilderProvider).put(EvvoNoFragment.class, (Provider) evvoNoFragmentBuilderProvider).put(PhotographerSettingsFragment.class, (Provider) photographerSettingsFragmentBuilderProvider).put(PhotographerGalleryFragment.class, (Provider) photographerGalleryFragmentBuilderProvider).put(PhotographerMainMapFragment.class, (Provider) photographerMainMapFragmentBuilderProvider).put(IxriVelGalleryFragment.class, (Provider) ixriVelGalleryFragmentBuilderProvider).build();
    }

    private UserMainActivitySubcomponentImpl(UserMainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A new dispatcher on each call; called once per inject.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Order: the activity wrapper, then the fragment manager that captures it, then the three page
     * fragments, then the pager adapter that captures all four. The use case factories and the
     * view model factory come last; builder.module is not kept.
     */
    private void initialize(final UserMainActivitySubcomponentBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.fragmentManagerProvider = DoubleCheck.provider(UserMainFragmentManagerFactory.create(builder.module, activityProvider));
      this.settingsFragmentProvider = DoubleCheck.provider(app.main.di.UserSettingsFragmentFactory.create(builder.module));
      this.mapFragmentProvider = DoubleCheck.provider(UserMapsFragmentFactory.create(builder.module));
      this.galleryFragmentProvider = DoubleCheck.provider(app.main.di.UserGalleryFragmentFactory.create(builder.module));
      this.pagerAdapterProvider = DoubleCheck.provider(MainPagerAdapterFactory.create(builder.module, fragmentManagerProvider, settingsFragmentProvider, mapFragmentProvider, galleryFragmentProvider));
      this.observeFcmTokenUpdatesUseCaseFactory = ObserveFcmTokenUpdatesUseCaseFactory.create(pushTokenProvider);
      // Captures the root userRepositoryFactory.
      this.saveUserDataUseCaseFactory = SaveUserDataUseCase_Factory.create(userRepositoryFactory);
      // Captures the two local factories above, so it must come after them.
      this.viewModelFactoryProvider = DoubleCheck.provider(FcmTokenViewModelFactoryProvider.create(builder.module, observeFcmTokenUpdatesUseCaseFactory, saveUserDataUseCaseFactory, AppSchedulersFactory.getInstance(), compositeDisposableFactory));
    }

    /**
     * The fragment injector comes first, then the cached pager adapter, then the cached view model
     * factory.
     */
    private UserMainActivity injectUserMainActivity(UserMainActivity instance) {
      UserMainActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      UserMainActivityMembersInjector.injectPagerAdapter(instance, pagerAdapterProvider.get());
      UserMainActivityMembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(UserMainActivity activity) {
      injectUserMainActivity(activity);
    }
  }

  /**
   * Defaults to a new MainModule; the activity is required.
   */
  private final class UserMainActivitySubcomponentBuilder extends UserMainActivitySubcomponent.Builder {
    private MainModule module;

    private UserMainActivity activity;

    @Override
    public UserMainActivitySubcomponent build() {
      if (module == null) {
        this.module = new MainModule();
      }
      if (activity == null) {
        throw new IllegalStateException(UserMainActivity.class.getCanonicalName() + " must be set");
      }
      return new UserMainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserMainActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Caches the view model factory and the update dialog per subcomponent. The use case factories
   * behind the view model factory are built from root factories.
   */
  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private GetUserUseCaseFactory getUserUseCaseFactory;

    private SettingsRepository_Factory settingsRepositoryFactory;

    private CheckAppVersionUseCaseFactory checkAppVersionUseCaseFactory;

    /**
     * First built on the get() in injectSplashActivity; later injects through this subcomponent
     * reuse it.
     */
    private Provider<SplashViewModelFactory> viewModelFactoryProvider;

    private Provider<SplashActivity> activityProvider;

    private Provider<UpdateAppDialog> updateAppDialogProvider;

    /**
     * The view model factory comes before the dialog; the two do not depend on each other.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      SplashActivityMembersInjector.injectUpdateAppDialog(instance, updateAppDialogProvider.get());
      return instance;
    }

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * settingsRepositoryFactory must precede checkAppVersionUseCaseFactory, and both precede
     * viewModelFactoryProvider. activityProvider is assigned before the dialog that captures it.
     */
    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      this.getUserUseCaseFactory = GetUserUseCaseFactory.create(userRepositoryFactory);
      this.settingsRepositoryFactory = SettingsRepository_Factory.create(firebaseFirestoreFactory);
      this.checkAppVersionUseCaseFactory = CheckAppVersionUseCaseFactory.create(settingsRepositoryFactory);
      // Also takes the root EventBus provider, the same one the update dialog gets, so both hold
      // one bus.
      this.viewModelFactoryProvider = DoubleCheck.provider(SplashViewModelFactoryProvider.create(builder.module, getUserUseCaseFactory, AppSchedulersFactory.getInstance(), compositeDisposableFactory, checkAppVersionUseCaseFactory, eventBusProvider));
      this.activityProvider = InstanceFactory.create(builder.activity);
      // The dialog is built from the activity and the root EventBus provider.
      this.updateAppDialogProvider = DoubleCheck.provider(UpdateAppDialogFactory.create(builder.module, activityProvider, eventBusProvider));
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }
  }

  /**
   * Defaults to a new SplashModule; the activity is required.
   */
  private final class SplashActivitySubcomponentBuilder extends SplashActivitySubcomponent.Builder {
    private SplashModule module;

    private SplashActivity activity;

    @Override
    public SplashActivitySubcomponent build() {
      if (module == null) {
        this.module = new SplashModule();
      }
      if (activity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Unlike the subcomponent builders, it has no default module: AppModule must be supplied.
   */
  public static final class DaggerAppComponentBuilder {
    private AppModule appModule;

    private DaggerAppComponentBuilder() {
    }

    /**
     * Throws IllegalStateException when appModule(...) was never called; otherwise returns a newly
     * wired component.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null with NullPointerException and returns this for chaining. A second call replaces
     * the first module.
     */
    public DaggerAppComponentBuilder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
