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
import com.galrolin.common.AppMembersInjector;
import com.galrolin.common.GalroLinApp;
import com.galrolin.common.rx.AppSchedulers;
import com.galrolin.common.rx.EventBus;
import com.galrolin.common.rx.SettingsFactory;
import com.galrolin.data.api.FcmApiService;
import com.galrolin.device.location.LocationManager;
import com.galrolin.device.location.LocationStatusBroadcastReceiver;
import com.galrolin.device.location.LocationStatusBroadcastReceiver_Factory;
import com.galrolin.device.location.di.LocationModule;
import com.galrolin.device.location.di.LocationModule_ProvideLocationManagerFactory;
import com.galrolin.device.services.update_photographer_location_service.UpdatePhotographerLocationForegroundService;
import com.galrolin.device.services.update_photographer_location_service.UpdatePhotographerLocationForegroundService_MembersInjector;
import com.galrolin.device.services.update_photographer_location_service.di.UpdatePhotographerLocationServiceModule;
import com.galrolin.device.services.update_photographer_location_service.di.UpdatePhotographerLocationServiceModule_ProvideFusedLocationClientFactory;
import com.galrolin.device.services.update_user_location_service.UpdateUserLocationForegroundService;
import com.galrolin.device.services.update_user_location_service.UpdateUserLocationForegroundService_MembersInjector;
import com.galrolin.device.services.update_user_location_service.di.UpdateUserLocationServiceModule;
import com.galrolin.device.services.update_user_location_service.di.UpdateUserLocationServiceModule_ProvideFusedLocationClientFactory;
import com.galrolin.features.photographer_gallery_full_screen_image.views.PhotographerGalleryFullScreenImageActivity;
import com.galrolin.features.photographer_gallery_full_screen_image.views.PhotographerGalleryFullScreenImageActivity_MembersInjector;
import com.galrolin.features.photographer_main.views.PhotographerMainActivity;
import com.galrolin.features.photographer_main.views.PhotographerMainActivity_MembersInjector;
import com.galrolin.features.photographer_personal_data_input.views.PhotographerPersonalDataInputActivity;
import com.galrolin.features.photographer_personal_data_input.views.PhotographerPersonalDataInputActivity_MembersInjector;
import com.galrolin.features.photographer_waiting_list.views.PhotographerWaitingListActivity;
import com.galrolin.features.photographer_waiting_list.views.PhotographerWaitingListActivity_MembersInjector;
import com.galrolin.features.social_sign_in.views.SocialSignInActivity;
import com.galrolin.features.social_sign_in.views.SocialSignInActivity_MembersInjector;
import com.galrolin.features.splash.views.SplashActivity;
import com.galrolin.features.splash.views.SplashActivity_MembersInjector;
import com.galrolin.features.splash.views.UpdateAppDialog;
import com.galrolin.features.user_edit_personal_data.views.UserEditPersonalDataActivity;
import com.galrolin.features.user_edit_personal_data.views.UserEditPersonalDataActivity_MembersInjector;
import com.galrolin.features.user_gallery_full_screen_image.views.UserGalleryFullScreenActivity;
import com.galrolin.features.user_gallery_full_screen_image.views.UserGalleryFullScreenActivity_MembersInjector;
import com.galrolin.features.user_main.views.UserMainActivity;
import com.galrolin.features.user_main.views.UserMainActivity_MembersInjector;
import com.galrolin.features.user_personal_data_input.views.UserPersonalDataInputActivity;
import com.galrolin.features.user_personal_data_input.views.UserPersonalDataInputActivity_MembersInjector;
import com.galrolin.features.welcome.views.WelcomeActivity;
import com.galrolin.features.welcome.views.WelcomeActivity_MembersInjector;

import app.firebase.FirestoreRepository;
import app.core.data.firebase.FirestoreRepository_Factory;
import app.core.data.firebase.LocationUploader;
import app.core.data.firebase.LocationUploader_Factory;
import app.firebase.ProfilePhotoUploader;
import app.core.data.firebase.ProfilePhotoUploader_Factory;
import app.firebase.PushTokenProvider;
import app.prefs.RegistrationPrefs;
import app.core.data.repository.GalleryRepository;
import app.core.data.repository.GalleryRepository_Factory;
import app.core.data.repository.LocationRepository;
import app.core.data.repository.LocationRepository_Factory;
import app.remote.NotificationRepository;
import app.core.data.repository.NotificationRepository_Factory;
import app.remote.OrderRepository;
import app.core.data.repository.PhotographerStatusRepository;
import app.core.data.repository.PhotographerStatusRepository_Factory;
import app.remote.IxrivelRepository;
import app.core.data.repository.PhotosessionRepository_Factory;
import app.remote.UserRepository;
import app.core.data.repository.UserRepository_Factory;
import app.core.features.common.dialogs.LoadingDialog;
import app.core.features.photographer_gallery.adapters.PhotographerGalleryAdapter;
import app.core.features.photographer_gallery.di.PhotographerGalleryModule;
import app.core.features.photographer_gallery.di.PhotographerGalleryModule_ProvideAdapterFactory;
import app.core.features.photographer_gallery.di.PhotographerGalleryModule_ProvideLayoutManagerFactory;
import app.core.features.photographer_gallery.di.PhotographerGalleryModule_ProvideViewModelFactory;
import app.core.features.photographer_gallery.presentation.viewmodels.PhotographerGalleryViewModel;
import app.di.ixrivel.injection.PhotographerGalleryFragment;
import app.core.features.photographer_gallery.views.PhotographerGalleryFragment_MembersInjector;
import app.core.features.photographer_main.adapters.PhotographerMainPagerAdapter;
import app.core.features.photographer_main.di.PhotographerMainModule;
import app.core.features.photographer_main.di.PhotographerMainModule_ProvideFragmentManagerFactory;
import app.core.features.photographer_main.di.PhotographerMainModule_ProvideMapFragmentFactory;
import app.core.features.photographer_main.di.PhotographerMainModule_ProvidePagerAdapterFactory;
import app.core.features.photographer_main.di.PhotographerMainModule_ProvidePhotosessionsFragmentFactory;
import app.core.features.photographer_main.di.PhotographerMainModule_ProvideSettingsFragmentFactory;
import app.core.features.photographer_main.di.PhotographerMainModule_ProvideViewModelFactory;
import app.core.features.photographer_main.presentation.viewmodels.PhotographerMainViewModel;
import app.core.features.photographer_map.di.PhotographerMapModule;
import app.core.features.photographer_map.di.PhotographerMapModule_ProvideAdapterFactory;
import app.core.features.photographer_map.di.PhotographerMapModule_ProvideAlertDialogFactory;
import app.core.features.photographer_map.di.PhotographerMapModule_ProvideFusedLocationClientFactory;
import app.core.features.photographer_map.di.PhotographerMapModule_ProvideLayoutManagerFactory;
import app.core.features.photographer_map.di.PhotographerMapModule_ProvideLoadingDialogFactory;
import app.core.features.photographer_map.di.PhotographerMapModule_ProvideMediaPlayerFactory;
import app.core.features.photographer_map.di.PhotographerMapModule_ProvideRequestDialogFactory;
import app.core.features.photographer_map.di.PhotographerMapModule_ProvideViewModelFactory;
import app.core.features.photographer_map.domain.PhotographerSessionUseCase;
import app.core.features.photographer_map.domain.PhotographerStatusUseCase;
import app.core.features.photographer_map.presentation.viewmodels.PhotographerMapViewModel;
import app.core.features.photographer_map.views.PhotographerMapFragment;
import app.core.features.photographer_map.views.PhotographerMapFragment_MembersInjector;
import app.location.event.IxrivelRequestDialog;
import app.core.features.photographer_personal_data_input.di.PhotographerPersonalDataInputModule;
import app.core.features.photographer_personal_data_input.di.PhotographerPersonalDataInputModule_ProvideViewModelFactory;
import app.core.features.photographer_personal_data_input.presentation.viewmodels.PhotographerPersonalDataInputViewModel;
import app.core.features.photographer_photosessions.adapters.PhotographerPhotosessionsAdapter;
import app.core.features.photographer_photosessions.di.PhotographerPhotosessionsModule;
import app.core.features.photographer_photosessions.di.PhotographerPhotosessionsModule_ProvideAdapterFactory;
import app.core.features.photographer_photosessions.di.PhotographerPhotosessionsModule_ProvideLayoutManagerFactory;
import app.core.features.photographer_photosessions.di.PhotographerPhotosessionsModule_ProvideViewModelFactory;
import app.core.features.photographer_photosessions.domain.GetPhotographerPhotosessionsUseCase;
import app.core.features.photographer_photosessions.presentation.viewmodels.PhotographerPhotosessionsViewModel;
import app.core.features.photographer_photosessions.views.PhotographerPhotosessionsFragment;
import app.core.features.photographer_photosessions.views.PhotographerPhotosessionsFragment_MembersInjector;
import app.core.features.photographer_requests.di.PhotographerRequestsModule;
import app.core.features.photographer_requests.di.PhotographerRequestsModule_ProvideViewModelFactory;
import app.core.features.photographer_requests.domain.GetPhotographerRequestsUseCase;
import app.core.features.photographer_requests.presentation.viewmodels.PhotographerRequestsViewModel;
import app.core.features.photographer_requests.views.PhotographerRequestsFragment;
import app.core.features.photographer_requests.views.PhotographerRequestsFragment_MembersInjector;
import app.core.features.photographer_settings.adapters.PhotographerSettingsAdapter;
import app.core.features.photographer_settings.di.PhotographerSettingsModule;
import app.core.features.photographer_settings.di.PhotographerSettingsModule_ProvideAdapterFactory;
import app.core.features.photographer_settings.di.PhotographerSettingsModule_ProvideLayoutManagerFactory;
import app.core.features.photographer_settings.di.PhotographerSettingsModule_ProvideLogoutDialogFactory;
import app.core.features.photographer_settings.di.PhotographerSettingsModule_ProvideViewModelFactory;
import app.core.features.photographer_settings.presentation.viewmodels.PhotographerSettingsViewModel;
import app.core.features.photographer_settings.views.PhotographerLogoutDialog;
import app.settings.ui.PhotographerSettingsFragment;
import app.core.features.photographer_settings.views.PhotographerSettingsFragment_MembersInjector;
import app.core.features.photographer_waiting_list.di.PhotographerWaitingListModule;
import app.core.features.photographer_waiting_list.di.PhotographerWaitingListModule_ProvideViewModelFactory;
import app.core.features.photographer_waiting_list.domain.SendNotificationUseCase;
import app.core.features.photographer_waiting_list.domain.SendNotificationUseCase_Factory;
import app.core.features.photographer_waiting_list.presentation.viewmodels.PhotographerWaitingListViewModel;
import app.signin.factories.SocialSignInModule;
import app.core.features.social_sign_in.di.SocialSignInModule_ProvideViewModelFactory;
import app.core.features.social_sign_in.presentation.viewmodels.SocialSignInViewModel;
import app.splash.di.SplashModule;
import app.core.features.splash.di.SplashModule_ProvideUpdateAppDialogFactory;
import app.core.features.splash.di.SplashModule_ProvideViewModelFactory;
import app.core.features.splash.domain.CheckLocationUseCase_Factory;
import app.core.features.splash.domain.GetCurrentUserUseCase;
import app.core.features.splash.domain.GetCurrentUserUseCase_Factory;
import app.core.features.splash.presentation.viewmodels.SplashViewModel;
import app.core.features.user_edit_personal_data.di.UserEditPersonalDataModule;
import app.core.features.user_edit_personal_data.di.UserEditPersonalDataModule_ProvideViewModelFactory;
import app.core.features.user_edit_personal_data.domain.UpdateUserDataUseCase;
import app.core.features.user_edit_personal_data.domain.UpdateUserDataUseCase_Factory;
import app.core.features.user_edit_personal_data.presentation.viewmodels.UserEditPersonalDataViewModel;
import app.core.features.user_gallery.adapters.UserGalleryAdapter;
import app.core.features.user_gallery.di.UserGalleryModule;
import app.core.features.user_gallery.di.UserGalleryModule_ProvideAdapterFactory;
import app.core.features.user_gallery.di.UserGalleryModule_ProvideLayoutManagerFactory;
import app.core.features.user_gallery.di.UserGalleryModule_ProvideViewModelFactory;
import app.core.features.user_gallery.domain.GetGalleryPhotosUseCase;
import app.core.features.user_gallery.domain.GetGalleryPhotosUseCase_Factory;
import app.core.features.user_gallery.presentation.viewmodels.UserGalleryViewModel;
import app.photolist.inject.UserGalleryFragment;
import app.core.features.user_gallery.views.UserGalleryFragment_MembersInjector;
import app.core.features.user_gallery_full_screen.di.UserGalleryFullScreenModule;
import app.core.features.user_gallery_full_screen.di.UserGalleryFullScreenModule_ProvideViewModelFactory;
import app.core.features.user_gallery_full_screen.presentation.viewmodels.UserGalleryFullScreenViewModel;
import app.core.features.user_main.adapters.UserMainPagerAdapter;
import app.core.features.user_main.di.UserMainModule;
import app.core.features.user_main.di.UserMainModule_ProvideFragmentManagerFactory;
import app.core.features.user_main.di.UserMainModule_ProvidePagerAdapterFactory;
import app.core.features.user_main.di.UserMainModule_ProvideUserMapFragmentFactory;
import app.core.features.user_main.di.UserMainModule_ProvideUserPhotosessionsFragmentFactory;
import app.core.features.user_main.di.UserMainModule_ProvideUserSettingsFragmentFactory;
import app.core.features.user_main.di.UserMainModule_ProvideViewModelFactory;
import app.core.features.user_main.domain.UpdatePushTokenUseCase;
import app.core.features.user_main.domain.UpdatePushTokenUseCase_Factory;
import app.core.features.user_main.presentation.viewmodels.UserMainViewModel;
import app.core.features.user_map.adapters.PhotographersAdapter;
import app.core.features.user_map.di.UserMapModule;
import app.core.features.user_map.di.UserMapModule_ProvideAdapterFactory;
import app.core.features.user_map.di.UserMapModule_ProvideAlertDialogFactory;
import app.core.features.user_map.di.UserMapModule_ProvideCancelDialogFactory;
import app.core.features.user_map.di.UserMapModule_ProvideConfirmDialogFactory;
import app.core.features.user_map.di.UserMapModule_ProvideFusedLocationClientFactory;
import app.core.features.user_map.di.UserMapModule_ProvideLayoutManagerFactory;
import app.core.features.user_map.di.UserMapModule_ProvideLoadingDialogFactory;
import app.core.features.user_map.di.UserMapModule_ProvideViewModelFactory;
import app.core.features.user_map.domain.CancelPhotosessionUseCase;
import app.core.features.user_map.domain.CancelPhotosessionUseCase_Factory;
import app.core.features.user_map.domain.FinishPhotosessionUseCase;
import app.core.features.user_map.domain.FinishPhotosessionUseCase_Factory;
import app.core.features.user_map.domain.GetPhotographerPhotosUseCase;
import app.core.features.user_map.domain.GetPhotographerPhotosUseCase_Factory;
import app.core.features.user_map.domain.ObservePhotosessionUseCase_Factory;
import app.core.features.user_map.domain.RequestPhotosessionUseCase_Factory;
import app.core.features.user_map.domain.TrackLocationUseCase;
import app.core.features.user_map.domain.TrackLocationUseCase_Factory;
import app.core.features.user_map.presentation.viewmodels.UserMapViewModel;
import app.core.features.user_map.views.CancelPhotosessionDialog;
import app.core.features.user_map.views.ConfirmPhotosessionDialog;
import app.core.features.user_map.views.UserMapFragment;
import app.core.features.user_map.views.UserMapFragment_MembersInjector;
import app.core.features.user_personal_data_input.di.UserPersonalDataInputModule;
import app.core.features.user_personal_data_input.di.UserPersonalDataInputModule_ProvideViewModelFactory;
import app.core.features.user_personal_data_input.domain.CreateUserUseCase;
import app.core.features.user_personal_data_input.domain.CreateUserUseCase_Factory;
import app.services.factories.GetUserUseCase;
import app.core.features.user_personal_data_input.domain.GetUserUseCase_Factory;
import app.core.features.user_personal_data_input.domain.UploadProfilePhotoUseCase;
import app.core.features.user_personal_data_input.presentation.viewmodels.UserPersonalDataInputViewModel;
import app.core.features.user_photosessions.adapters.UserPhotosessionsAdapter;
import app.core.features.user_photosessions.di.UserPhotosessionsModule;
import app.core.features.user_photosessions.di.UserPhotosessionsModule_ProvideAdapterFactory;
import app.core.features.user_photosessions.di.UserPhotosessionsModule_ProvideLayoutManagerFactory;
import app.core.features.user_photosessions.di.UserPhotosessionsModule_ProvideViewModelFactory;
import app.core.features.user_photosessions.domain.GetUserPhotosessionsUseCase_Factory;
import app.core.features.user_photosessions.presentation.viewmodels.UserPhotosessionsViewModel;
import app.core.features.user_photosessions.views.UserPhotosessionsFragment;
import app.core.features.user_photosessions.views.UserPhotosessionsFragment_MembersInjector;
import app.core.features.user_settings.adapters.UserSettingsAdapter;
import app.core.features.user_settings.di.UserSettingsModule;
import app.core.features.user_settings.di.UserSettingsModule_ProvideAdapterFactory;
import app.core.features.user_settings.di.UserSettingsModule_ProvideLayoutManagerFactory;
import app.core.features.user_settings.di.UserSettingsModule_ProvideLogoutDialogFactory;
import app.core.features.user_settings.di.UserSettingsModule_ProvideViewModelFactory;
import app.core.features.user_settings.presentation.viewmodels.UserSettingsViewModel;
import app.core.features.user_settings.views.UserLogoutDialog;
import app.photographer.ui.UserSettingsFragment;
import app.core.features.user_settings.views.UserSettingsFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

// Dagger component wiring the app's activities, services and fragments.
public final class AppComponent2 implements AppComponent {
  private AppModule appModule;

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

  private Provider<UpdateUserLocationForegroundServiceSubcomponent.Builder> updateUserLocationServiceBuilderProvider;

  private Provider<UpdatePhotographerLocationForegroundServiceSubcomponent.Builder> updatePhotographerLocationServiceBuilderProvider;

  private FirebaseFirestoreFactory firebaseFirestoreFactory;

  private FirestoreRepository_Factory firestoreRepositoryFactory;

  private FirebaseStorageFactory firebaseStorageFactory;

  private ProfilePhotoUploader_Factory profilePhotoUploaderFactory;

  private UserRepository_Factory userRepositoryFactory;

  private ApiSchedulerFactory apiSchedulerFactory;

  private Provider<EventBus> eventBusProvider;

  private Provider<UserMapFragmentSubcomponent.Builder> userMapFragmentBuilderProvider;

  private Provider<UserSettingsFragmentSubcomponent.Builder> userSettingsFragmentBuilderProvider;

  private Provider<UserPhotosessionsFragmentSubcomponent.Builder> userPhotosessionsFragmentBuilderProvider;

  private Provider<UserGalleryFragmentSubcomponent.Builder> userGalleryFragmentBuilderProvider;

  private Provider<PhotographerRequestsFragmentSubcomponent.Builder> photographerRequestsFragmentBuilderProvider;

  private Provider<PhotographerSettingsFragmentSubcomponent.Builder> photographerSettingsFragmentBuilderProvider;

  private Provider<PhotographerPhotosessionsFragmentSubcomponent.Builder> photographerPhotosessionsFragmentBuilderProvider;

  private Provider<PhotographerMapFragmentSubcomponent.Builder> photographerMapFragmentBuilderProvider;

  private Provider<PhotographerGalleryFragmentSubcomponent.Builder> photographerGalleryFragmentBuilderProvider;

  private Provider<PushTokenProvider> pushTokenProvider;

  private Provider<RegistrationPrefs> registrationPrefsProvider;

  private Provider<FcmApiService> fcmApiServiceProvider;

  private Provider<Context> contextProvider;

  private ServiceFromFirestoreFactory serviceFromFirestoreFactory;

  /**
   * Private; only DaggerAppComponentBuilder.build() calls it, and only after appModule has been
   * checked for null.
   */
  private AppComponent2(DaggerAppComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component. appModule must be set before build().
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

  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(serviceInjectorMap());
  }

  /**
   * A new uploader on every call; nothing here is shared between repositories built from it.
   */
  private ProfilePhotoUploader profilePhotoUploader() {
    return new ProfilePhotoUploader(FirebaseStorageFactory.provideFirebaseStorageChecked(appModule));
  }

  /**
   * A new FirestoreRepository on every call, built over whatever the checked Firestore provider
   * method returns for appModule.
   */
  private FirestoreRepository firestoreRepository() {
    return new FirestoreRepository(FirebaseFirestoreFactory.provideFirebaseFirestoreChecked(appModule));
  }

  /**
   * Reads appModule into a local once so the store provider and the Firestore provider both
   * receive the same module. Each call builds a new store; the two location-service subcomponents
   * call it once per injected service.
   */
  private i.a.a.c_2 locationStore() {
    AppModule module = appModule;
    return ServiceFromFirestoreFactory.provideLocationStore(module, FirebaseFirestoreFactory.provideFirebaseFirestoreChecked(module));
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
   * ImmutableMap.of also throws IllegalArgumentException on duplicate keys, so the two service
   * classes must stay distinct.
   */
  private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>> serviceInjectorMap() {
    return ImmutableMap.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>of(UpdateUserLocationForegroundService.class, (Provider) updateUserLocationServiceBuilderProvider, UpdatePhotographerLocationForegroundService.class, (Provider) updatePhotographerLocationServiceBuilderProvider);
  }

  /**
   * Not cached: each call creates a new UserRepository with its own FirestoreRepository and
   * ProfilePhotoUploader. The app instance and every subcomponent helper that calls this receive
   * separate repository objects.
   */
  private UserRepository userRepository() {
    return new UserRepository(firestoreRepository(), profilePhotoUploader(), FirebaseFirestoreFactory.provideFirebaseFirestoreChecked(appModule));
  }

  /**
   * Only fills fields; nothing is built yet. Subcomponents read fields such as
   * userRepositoryFactory, eventBusProvider and contextProvider in their own initialize. That runs
   * only when an injector asks a builder provider for a subcomponent, which is after this method
   * has returned. All fields are set by then.
   */
  private void initialize(final DaggerAppComponentBuilder builder) {
    // Each get() returns a new builder, so every activity injection builds its own subcomponent.
    // Whatever is memoized inside one subcomponent never carries over to another activity
    // instance. The anonymous providers and the builder classes are inner classes, which is how
    // they reach this component's fields.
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
    // Kept for the direct helper methods, which call the static checked provider methods on this
    // module instead of going through the factories below.
    this.appModule = builder.appModule;
    // These factories are unscoped: every get() on them builds new objects, down to a new
    // UserRepository with its own FirestoreRepository and ProfilePhotoUploader. Each create()
    // takes the current value of the fields it is given. firebaseFirestoreFactory must therefore
    // be assigned before firestoreRepositoryFactory, and both uploader and repository factories
    // before userRepositoryFactory. Moving a line above one it reads would pass null.
    this.firebaseFirestoreFactory = FirebaseFirestoreFactory.create(builder.appModule);
    this.firestoreRepositoryFactory = FirestoreRepository_Factory.create(firebaseFirestoreFactory);
    this.firebaseStorageFactory = FirebaseStorageFactory.create(builder.appModule);
    this.profilePhotoUploaderFactory = ProfilePhotoUploader_Factory.create(firebaseStorageFactory);
    this.userRepositoryFactory = UserRepository_Factory.create(firestoreRepositoryFactory, profilePhotoUploaderFactory, firebaseFirestoreFactory);
    this.apiSchedulerFactory = ApiSchedulerFactory.create(builder.appModule);
    // Wrapped in DoubleCheck, so this component and every subcomponent reading eventBusProvider
    // get one and the same EventBus for as long as this component lives. Dialogs, view models and
    // the full-screen activity below all take it from here. Handing out the bare factory instead
    // would give each consumer a separate instance.
    this.eventBusProvider = DoubleCheck.provider(EventBusFactory.create(builder.appModule));
    // The fragment builder providers are held here but are only used through the
    // fragmentInjectorMap of the two main-activity subcomponents. Each get() again yields a fresh
    // builder, so one subcomponent is built per injected fragment.
    this.userMapFragmentBuilderProvider = new Provider<UserMapFragmentSubcomponent.Builder>() {
      @Override
      public UserMapFragmentSubcomponent.Builder get() {
        return new UserMapFragmentSubcomponentBuilder();
      }
    };
    this.userSettingsFragmentBuilderProvider = new Provider<UserSettingsFragmentSubcomponent.Builder>() {
      @Override
      public UserSettingsFragmentSubcomponent.Builder get() {
        return new UserSettingsFragmentSubcomponentBuilder();
      }
    };
    this.userPhotosessionsFragmentBuilderProvider = new Provider<UserPhotosessionsFragmentSubcomponent.Builder>() {
      @Override
      public UserPhotosessionsFragmentSubcomponent.Builder get() {
        return new UserPhotosessionsFragmentSubcomponentBuilder();
      }
    };
    this.userGalleryFragmentBuilderProvider = new Provider<UserGalleryFragmentSubcomponent.Builder>() {
      @Override
      public UserGalleryFragmentSubcomponent.Builder get() {
        return new UserGalleryFragmentSubcomponentBuilder();
      }
    };
    this.photographerRequestsFragmentBuilderProvider = new Provider<PhotographerRequestsFragmentSubcomponent.Builder>() {
      @Override
      public PhotographerRequestsFragmentSubcomponent.Builder get() {
        return new PhotographerRequestsFragmentSubcomponentBuilder();
      }
    };
    this.photographerSettingsFragmentBuilderProvider = new Provider<PhotographerSettingsFragmentSubcomponent.Builder>() {
      @Override
      public PhotographerSettingsFragmentSubcomponent.Builder get() {
        return new PhotographerSettingsFragmentSubcomponentBuilder();
      }
    };
    this.photographerPhotosessionsFragmentBuilderProvider = new Provider<PhotographerPhotosessionsFragmentSubcomponent.Builder>() {
      @Override
      public PhotographerPhotosessionsFragmentSubcomponent.Builder get() {
        return new PhotographerPhotosessionsFragmentSubcomponentBuilder();
      }
    };
    this.photographerMapFragmentBuilderProvider = new Provider<PhotographerMapFragmentSubcomponent.Builder>() {
      @Override
      public PhotographerMapFragmentSubcomponent.Builder get() {
        return new PhotographerMapFragmentSubcomponentBuilder();
      }
    };
    this.photographerGalleryFragmentBuilderProvider = new Provider<PhotographerGalleryFragmentSubcomponent.Builder>() {
      @Override
      public PhotographerGalleryFragmentSubcomponent.Builder get() {
        return new PhotographerGalleryFragmentSubcomponentBuilder();
      }
    };
    // The next four providers are memoized the same way: one push token provider, one
    // RegistrationPrefs, one FcmApiService and one Context per component. Every
    // NotificationRepository built anywhere below wraps this single FcmApiService.
    this.pushTokenProvider = DoubleCheck.provider(PushTokenProviderFactory.create(builder.appModule));
    this.registrationPrefsProvider = DoubleCheck.provider(RepositoryFactory.create(builder.appModule));
    this.fcmApiServiceProvider = DoubleCheck.provider(FcmApiServiceFactory.create(builder.appModule));
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));
    this.serviceFromFirestoreFactory = ServiceFromFirestoreFactory.create(builder.appModule, firebaseFirestoreFactory);
  }

  /**
   * Each of the three values is built fresh here, so calling inject twice on the same app object
   * replaces its injectors and repository with new ones. The three steps read no state from one
   * another.
   */
  private GalroLinApp injectApp(GalroLinApp instance) {
    AppMembersInjector.injectActivityInjector(instance, activityInjector());
    AppMembersInjector.injectServiceInjector(instance, serviceInjector());
    AppMembersInjector.injectUserRepository(instance, userRepository());
    return instance;
  }

  @Override
  public void inject(GalroLinApp app) {
    injectApp(app);
  }

  /**
   * One per injected PhotographerGalleryFragment. Layout manager and adapter are memoized for this
   * subcomponent. The view model and its repositories are rebuilt on every inject call.
   */
  private final class PhotographerGalleryFragmentSubcomponentImpl implements PhotographerGalleryFragmentSubcomponent {
    private PhotographerGalleryModule module;

    private Provider<StaggeredGridLayoutManager> layoutManagerProvider;

    private Provider<PhotographerGalleryAdapter> adapterProvider;

    /**
     * Same construction as in the other subcomponents, but each subcomponent keeps its own copy
     * and each call returns a new repository.
     */
    private IxrivelRepository ixrivelRepository() {
      return new IxrivelRepository(firestoreRepository(), profilePhotoUploader(), FirebaseFirestoreFactory.provideFirebaseFirestoreChecked(appModule));
    }

    /**
     * Builds a new ixrivel repository and a new user repository per call.
     */
    private GetGalleryPhotosUseCase getGalleryPhotosUseCase() {
      return new GetGalleryPhotosUseCase(ixrivelRepository(), userRepository());
    }

    private PhotographerGalleryFragmentSubcomponentImpl(PhotographerGalleryFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Not memoized; every call gives a new view model with a new AppSchedulers.
     */
    private PhotographerGalleryViewModel viewModel() {
      return PhotographerGalleryModule_ProvideViewModelFactory.provideViewModel(module, new AppSchedulers(), getGalleryPhotosUseCase());
    }

    private void initialize(final PhotographerGalleryFragmentSubcomponentBuilder builder) {
      this.module = builder.module;
      // Memoized per subcomponent, so two gallery fragments never share a layout manager.
      this.layoutManagerProvider = DoubleCheck.provider(PhotographerGalleryModule_ProvideLayoutManagerFactory.create(builder.module));
      // The adapter takes the component-wide context provider, not the fragment.
      this.adapterProvider = DoubleCheck.provider(PhotographerGalleryModule_ProvideAdapterFactory.create(builder.module, contextProvider, SettingsFactory.getInstance()));
    }

    private PhotographerGalleryFragment injectPhotographerGalleryFragment(PhotographerGalleryFragment instance) {
      PhotographerGalleryFragment_MembersInjector.injectViewModel(instance, viewModel());
      PhotographerGalleryFragment_MembersInjector.injectSchedulers(instance, new AppSchedulers());
      PhotographerGalleryFragment_MembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
      PhotographerGalleryFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
      return instance;
    }

    @Override
    public void inject(PhotographerGalleryFragment fragment) {
      injectPhotographerGalleryFragment(fragment);
    }
  }

  /**
   * The module falls back to a fresh default. The fragment must be seeded before build().
   */
  private final class PhotographerGalleryFragmentSubcomponentBuilder extends PhotographerGalleryFragmentSubcomponent.Builder {
    private PhotographerGalleryModule module;

    private PhotographerGalleryFragment fragment;

    @Override
    public PhotographerGalleryFragmentSubcomponent build() {
      // A missing module is not an error here; a default instance is created.
      if (module == null) {
        this.module = new PhotographerGalleryModule();
      }
      // Throws IllegalStateException naming the fragment class when seedInstance was never called.
      if (fragment == null) {
        throw new IllegalStateException(PhotographerGalleryFragment.class.getCanonicalName() + " must be set");
      }
      return new PhotographerGalleryFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhotographerGalleryFragment fragment) {
      // Null is rejected here with a NullPointerException, so build() only has to handle the
      // never-seeded case.
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Mixes two lifetimes. The memoized UI objects in initialize live as long as this subcomponent,
   * so once per injected fragment. viewModel() and the helper methods build a new object graph on
   * every call. Within one viewModel() call, ixrivelRepository(), userRepository() and
   * finishIxrivelUseCase() run several times and each call yields a distinct instance.
   */
  private final class PhotographerMapFragmentSubcomponentImpl implements PhotographerMapFragmentSubcomponent {
    private PhotographerMapModule module;

    private LocationModule locationModule;

    private Provider<PhotographerMapFragment> fragmentProvider;

    private Provider<FusedLocationProviderClient> fusedLocationClientProvider;

    private Provider<PhotographersAdapter> adapterProvider;

    private Provider<LinearLayoutManager> layoutManagerProvider;

    private Provider<AlertDialog> alertDialogProvider;

    private Provider<IxrivelRequestDialog> requestDialogProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<MediaPlayer> mediaPlayerProvider;

    private GetPhotographerPhotosUseCase getPhotographerPhotosUseCase() {
      return new GetPhotographerPhotosUseCase(galleryRepository());
    }

    private PhotographerSessionUseCase photographerSessionUseCase() {
      return new PhotographerSessionUseCase(ixrivelRepository(), userRepository(), photographerStatusRepository());
    }

    private TrackLocationUseCase trackLocationUseCase() {
      return new TrackLocationUseCase(locationManager());
    }

    private GetCurrentUserUseCase getCurrentUserUseCase() {
      return new GetCurrentUserUseCase(userRepository());
    }

    private PhotographerStatusRepository photographerStatusRepository() {
      return new PhotographerStatusRepository(locationRepository());
    }

    private LocationManager locationManager() {
      // Each call builds a new LocationManager with a new LocationStatusBroadcastReceiver. The
      // fused location client is memoized, so every manager from this subcomponent shares one
      // client, and the context and prefs are the component-wide ones.
      return LocationModule_ProvideLocationManagerFactory.provideLocationManager(locationModule, contextProvider.get(), fusedLocationClientProvider.get(), registrationPrefsProvider.get(), new LocationStatusBroadcastReceiver());
    }

    private NotificationRepository notificationRepository() {
      return new NotificationRepository(fcmApiServiceProvider.get());
    }

    private PhotographerStatusUseCase photographerStatusUseCase() {
      // Builds its own ixrivel, user, status and location repositories plus its own finish
      // use case. None are shared with the objects viewModel() passes alongside it.
      return new PhotographerStatusUseCase(ixrivelRepository(), finishIxrivelUseCase(), userRepository(), eventBusProvider.get(), photographerStatusRepository(), locationRepository());
    }

    private GalleryRepository galleryRepository() {
      return new GalleryRepository(firestoreRepository(), profilePhotoUploader());
    }

    private PhotographerMapViewModel viewModel() {
      // Rebuilt on every inject. finishIxrivelUseCase() is passed here directly and also
      // built again inside photographerStatusUseCase(). The view model and the status use case
      // therefore hold two different FinishPhotosessionUseCase objects.
      return PhotographerMapModule_ProvideViewModelFactory.provideViewModel(module, getCurrentUserUseCase(), updateUserDataUseCase(), new AppSchedulers(), eventBusProvider.get(), registrationPrefsProvider.get(), trackLocationUseCase(), getPhotographerPhotosUseCase(), photographerSessionUseCase(), photographerStatusUseCase(), finishIxrivelUseCase(), cancelIxrivelUseCase());
    }

    private IxrivelRepository ixrivelRepository() {
      return new IxrivelRepository(firestoreRepository(), profilePhotoUploader(), FirebaseFirestoreFactory.provideFirebaseFirestoreChecked(appModule));
    }

    private LocationRepository locationRepository() {
      return new LocationRepository(FirebaseFirestoreFactory.provideFirebaseFirestoreChecked(appModule));
    }

    private FinishPhotosessionUseCase finishIxrivelUseCase() {
      return new FinishPhotosessionUseCase(ixrivelRepository(), userRepository(), contextProvider.get(), notificationRepository(), new AppSchedulers());
    }

    private UpdateUserDataUseCase updateUserDataUseCase() {
      return new UpdateUserDataUseCase(userRepository(), profilePhotoUploader());
    }

    private PhotographerMapFragmentSubcomponentImpl(PhotographerMapFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private CancelPhotosessionUseCase cancelIxrivelUseCase() {
      return new CancelPhotosessionUseCase(ixrivelRepository(), userRepository(), notificationRepository(), contextProvider.get(), new AppSchedulers());
    }

    /**
     * Dialogs, adapter, layout manager and media player come from memoized providers. Injecting
     * the same fragment twice through this subcomponent reuses them but builds a new view model.
     */
    private PhotographerMapFragment injectPhotographerMapFragment(PhotographerMapFragment instance) {
      PhotographerMapFragment_MembersInjector.injectViewModel(instance, viewModel());
      PhotographerMapFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
      PhotographerMapFragment_MembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
      PhotographerMapFragment_MembersInjector.injectSchedulers(instance, new AppSchedulers());
      PhotographerMapFragment_MembersInjector.injectAlertDialog(instance, alertDialogProvider.get());
      PhotographerMapFragment_MembersInjector.injectRequestDialog(instance, requestDialogProvider.get());
      PhotographerMapFragment_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
      PhotographerMapFragment_MembersInjector.injectMediaPlayer(instance, mediaPlayerProvider.get());
      return instance;
    }

    /**
     * fragmentProvider must be assigned before every provider below it, because each create()
     * stores the fragmentProvider value current at that moment. The two modules come from the
     * builder, which has already filled in defaults.
     */
    private void initialize(final PhotographerMapFragmentSubcomponentBuilder builder) {
      this.module = builder.module;
      this.locationModule = builder.locationModule;
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // One FusedLocationProviderClient per subcomponent, created from the seeded fragment on
      // first use.
      this.fusedLocationClientProvider = DoubleCheck.provider(PhotographerMapModule_ProvideFusedLocationClientFactory.create(builder.module, fragmentProvider));
      this.adapterProvider = DoubleCheck.provider(PhotographerMapModule_ProvideAdapterFactory.create(builder.module, SettingsFactory.getInstance()));
      this.layoutManagerProvider = DoubleCheck.provider(PhotographerMapModule_ProvideLayoutManagerFactory.create(builder.module, contextProvider));
      this.alertDialogProvider = DoubleCheck.provider(PhotographerMapModule_ProvideAlertDialogFactory.create(builder.module, fragmentProvider));
      // The request dialog is built from the fragment and the component-wide EventBus.
      this.requestDialogProvider = DoubleCheck.provider(PhotographerMapModule_ProvideRequestDialogFactory.create(builder.module, fragmentProvider, eventBusProvider));
      this.loadingDialogProvider = DoubleCheck.provider(PhotographerMapModule_ProvideLoadingDialogFactory.create(builder.module, fragmentProvider));
      // Memoized, so one MediaPlayer per subcomponent, created on first get() during injection.
      this.mediaPlayerProvider = DoubleCheck.provider(PhotographerMapModule_ProvideMediaPlayerFactory.create(builder.module, fragmentProvider));
    }

    @Override
    public void inject(PhotographerMapFragment fragment) {
      injectPhotographerMapFragment(fragment);
    }
  }

  /**
   * Both modules fall back to fresh default instances when unset. Only the fragment is mandatory.
   */
  private final class PhotographerMapFragmentSubcomponentBuilder extends PhotographerMapFragmentSubcomponent.Builder {
    private PhotographerMapModule module;

    private LocationModule locationModule;

    private PhotographerMapFragment fragment;

    /**
     * Throws IllegalStateException naming the fragment class when seedInstance was never called.
     */
    @Override
    public PhotographerMapFragmentSubcomponent build() {
      if (module == null) {
        this.module = new PhotographerMapModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (fragment == null) {
        throw new IllegalStateException(PhotographerMapFragment.class.getCanonicalName() + " must be set");
      }
      return new PhotographerMapFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhotographerMapFragment fragment) {
      // checkNotNull throws NullPointerException on null, so the fragment field is either unset or
      // non-null.
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * One per injected PhotographerPhotosessionsFragment. Layout manager and adapter are memoized;
   * the view model and use case are rebuilt per inject.
   */
  private final class PhotographerPhotosessionsFragmentSubcomponentImpl implements PhotographerPhotosessionsFragmentSubcomponent {
    private PhotographerPhotosessionsModule module;

    private Provider<PhotographerPhotosessionsFragment> fragmentProvider;

    private Provider<LinearLayoutManager> layoutManagerProvider;

    private Provider<PhotographerPhotosessionsAdapter> adapterProvider;

    private PhotographerPhotosessionsViewModel viewModel() {
      return PhotographerPhotosessionsModule_ProvideViewModelFactory.provideViewModel(module, new AppSchedulers(), getPhotographerPhotosessionsUseCase());
    }

    private IxrivelRepository ixrivelRepository() {
      return new IxrivelRepository(firestoreRepository(), profilePhotoUploader(), FirebaseFirestoreFactory.provideFirebaseFirestoreChecked(appModule));
    }

    private PhotographerPhotosessionsFragmentSubcomponentImpl(PhotographerPhotosessionsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private GetPhotographerPhotosessionsUseCase getPhotographerPhotosessionsUseCase() {
      // Builds a new user repository and a new ixrivel repository on each call; the context
      // is the component-wide one.
      return new GetPhotographerPhotosessionsUseCase(contextProvider.get(), userRepository(), ixrivelRepository());
    }

    private PhotographerPhotosessionsFragment injectPhotographerPhotosessionsFragment(PhotographerPhotosessionsFragment instance) {
      PhotographerPhotosessionsFragment_MembersInjector.injectViewModel(instance, viewModel());
      PhotographerPhotosessionsFragment_MembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
      PhotographerPhotosessionsFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
      return instance;
    }

    /**
     * fragmentProvider must precede layoutManagerProvider, which is built from the fragment. The
     * adapter is built from the application-wide context instead.
     */
    private void initialize(final PhotographerPhotosessionsFragmentSubcomponentBuilder builder) {
      this.module = builder.module;
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      this.layoutManagerProvider = DoubleCheck.provider(PhotographerPhotosessionsModule_ProvideLayoutManagerFactory.create(builder.module, fragmentProvider));
      this.adapterProvider = DoubleCheck.provider(PhotographerPhotosessionsModule_ProvideAdapterFactory.create(builder.module, contextProvider, SettingsFactory.getInstance()));
    }

    @Override
    public void inject(PhotographerPhotosessionsFragment fragment) {
      injectPhotographerPhotosessionsFragment(fragment);
    }
  }

  /**
   * The module defaults when unset. Build fails without a seeded fragment.
   */
  private final class PhotographerPhotosessionsFragmentSubcomponentBuilder extends PhotographerPhotosessionsFragmentSubcomponent.Builder {
    private PhotographerPhotosessionsModule module;

    private PhotographerPhotosessionsFragment fragment;

    @Override
    public PhotographerPhotosessionsFragmentSubcomponent build() {
      if (module == null) {
        this.module = new PhotographerPhotosessionsModule();
      }
      if (fragment == null) {
        throw new IllegalStateException(PhotographerPhotosessionsFragment.class.getCanonicalName() + " must be set");
      }
      return new PhotographerPhotosessionsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhotographerPhotosessionsFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Unlike the photographer gallery and map subcomponents, the view model here is memoized. It is
   * built lazily on first get() during injection from unscoped factories, then kept for this
   * subcomponent.
   */
  private final class PhotographerSettingsFragmentSubcomponentImpl implements PhotographerSettingsFragmentSubcomponent {
    private Provider<PhotographerSettingsFragment> fragmentProvider;

    private Provider<LinearLayoutManager> layoutManagerProvider;

    private Provider<PhotographerSettingsAdapter> adapterProvider;

    private Provider<PhotographerLogoutDialog> logoutDialogProvider;

    private UpdateUserDataUseCase_Factory updateUserDataUseCaseFactory;

    private GetCurrentUserUseCase_Factory getCurrentUserUseCaseFactory;

    private Provider<PhotographerSettingsViewModel> viewModelProvider;

    private PhotographerSettingsFragment injectPhotographerSettingsFragment(PhotographerSettingsFragment instance) {
      PhotographerSettingsFragment_MembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
      PhotographerSettingsFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
      PhotographerSettingsFragment_MembersInjector.injectLogoutDialog(instance, logoutDialogProvider.get());
      PhotographerSettingsFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      return instance;
    }

    private PhotographerSettingsFragmentSubcomponentImpl(PhotographerSettingsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * builder.module is not stored. It is only reached through the factories created below.
     * fragmentProvider must come first because the layout manager and logout dialog are built from
     * it.
     */
    private void initialize(final PhotographerSettingsFragmentSubcomponentBuilder builder) {
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      this.layoutManagerProvider = DoubleCheck.provider(PhotographerSettingsModule_ProvideLayoutManagerFactory.create(builder.module, fragmentProvider));
      this.adapterProvider = DoubleCheck.provider(PhotographerSettingsModule_ProvideAdapterFactory.create(builder.module, contextProvider, SettingsFactory.getInstance()));
      this.logoutDialogProvider = DoubleCheck.provider(PhotographerSettingsModule_ProvideLogoutDialogFactory.create(builder.module, fragmentProvider, eventBusProvider));
      // Wired to the root's unscoped userRepositoryFactory and profilePhotoUploaderFactory. Each
      // use case the view model receives gets newly built repositories.
      this.updateUserDataUseCaseFactory = UpdateUserDataUseCase_Factory.create(userRepositoryFactory, profilePhotoUploaderFactory);
      this.getCurrentUserUseCaseFactory = GetCurrentUserUseCase_Factory.create(userRepositoryFactory);
      // The view model's factory captures the two use-case factories above, so they must be
      // assigned before this line.
      this.viewModelProvider = DoubleCheck.provider(PhotographerSettingsModule_ProvideViewModelFactory.create(builder.module, updateUserDataUseCaseFactory, eventBusProvider, SettingsFactory.getInstance(), getCurrentUserUseCaseFactory));
    }

    @Override
    public void inject(PhotographerSettingsFragment fragment) {
      injectPhotographerSettingsFragment(fragment);
    }
  }

  /**
   * The module defaults when unset. Build fails without a seeded fragment.
   */
  private final class PhotographerSettingsFragmentSubcomponentBuilder extends PhotographerSettingsFragmentSubcomponent.Builder {
    private PhotographerSettingsModule module;

    private PhotographerSettingsFragment fragment;

    @Override
    public PhotographerSettingsFragmentSubcomponent build() {
      if (module == null) {
        this.module = new PhotographerSettingsModule();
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
   * Nothing is memoized in this subcomponent. Every inject builds the view model, both use cases
   * and all repositories anew.
   */
  private final class PhotographerRequestsFragmentSubcomponentImpl implements PhotographerRequestsFragmentSubcomponent {
    private PhotographerRequestsModule module;

    private PhotographerRequestsViewModel viewModel() {
      return PhotographerRequestsModule_ProvideViewModelFactory.provideViewModel(module, new AppSchedulers(), getPhotographerRequestsUseCase(), sendNotificationUseCase());
    }

    private GetPhotographerRequestsUseCase getPhotographerRequestsUseCase() {
      // Three repositories, each with its own FirestoreRepository from the root helper.
      return new GetPhotographerRequestsUseCase(userRepository(), ixrivelRepository(), orderRepository());
    }

    /**
     * Wraps a fresh FirestoreRepository on every call.
     */
    private OrderRepository orderRepository() {
      return new OrderRepository(firestoreRepository());
    }

    private IxrivelRepository ixrivelRepository() {
      return new IxrivelRepository(firestoreRepository(), profilePhotoUploader(), FirebaseFirestoreFactory.provideFirebaseFirestoreChecked(appModule));
    }

    private SendNotificationUseCase sendNotificationUseCase() {
      // The notification repository is new per call but wraps the component-wide FcmApiService.
      return new SendNotificationUseCase(userRepository(), notificationRepository());
    }

    private PhotographerRequestsFragmentSubcomponentImpl(PhotographerRequestsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private NotificationRepository notificationRepository() {
      return new NotificationRepository(fcmApiServiceProvider.get());
    }

    private void initialize(final PhotographerRequestsFragmentSubcomponentBuilder builder) {
      this.module = builder.module;
    }

    @Override
    public void inject(PhotographerRequestsFragment fragment) {
      injectPhotographerRequestsFragment(fragment);
    }

    private PhotographerRequestsFragment injectPhotographerRequestsFragment(PhotographerRequestsFragment instance) {
      PhotographerRequestsFragment_MembersInjector.injectViewModel(instance, viewModel());
      PhotographerRequestsFragment_MembersInjector.injectSchedulers(instance, new AppSchedulers());
      return instance;
    }
  }

  /**
   * The module defaults when unset. Build fails without a seeded fragment.
   */
  private final class PhotographerRequestsFragmentSubcomponentBuilder extends PhotographerRequestsFragmentSubcomponent.Builder {
    private PhotographerRequestsModule module;

    private PhotographerRequestsFragment fragment;

    @Override
    public PhotographerRequestsFragmentSubcomponent build() {
      if (module == null) {
        this.module = new PhotographerRequestsModule();
      }
      if (fragment == null) {
        throw new IllegalStateException(PhotographerRequestsFragment.class.getCanonicalName() + " must be set");
      }
      return new PhotographerRequestsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhotographerRequestsFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * The view model is memoized per subcomponent. The repositories behind it come from unscoped
   * factories and are created when the view model is first requested.
   */
  private final class UserGalleryFragmentSubcomponentImpl implements UserGalleryFragmentSubcomponent {
    private PhotosessionRepository_Factory ixrivelRepositoryFactory;

    private GetGalleryPhotosUseCase_Factory getGalleryPhotosUseCaseFactory;

    private Provider<UserGalleryViewModel> viewModelProvider;

    private Provider<StaggeredGridLayoutManager> layoutManagerProvider;

    private Provider<UserGalleryAdapter> adapterProvider;

    private UserGalleryFragment injectUserGalleryFragment(UserGalleryFragment instance) {
      UserGalleryFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      UserGalleryFragment_MembersInjector.injectSchedulers(instance, new AppSchedulers());
      UserGalleryFragment_MembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
      UserGalleryFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
      return instance;
    }

    private UserGalleryFragmentSubcomponentImpl(UserGalleryFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final UserGalleryFragmentSubcomponentBuilder builder) {
      // Order matters: the ixrivel repository factory feeds the gallery use-case factory,
      // which feeds the view model provider. Each create() captures the field as it stands at that
      // point.
      this.ixrivelRepositoryFactory = PhotosessionRepository_Factory.create(firestoreRepositoryFactory, profilePhotoUploaderFactory, firebaseFirestoreFactory);
      this.getGalleryPhotosUseCaseFactory = GetGalleryPhotosUseCase_Factory.create(ixrivelRepositoryFactory, userRepositoryFactory);
      // The view model receives the component-wide EventBus.
      this.viewModelProvider = DoubleCheck.provider(UserGalleryModule_ProvideViewModelFactory.create(builder.module, SettingsFactory.getInstance(), eventBusProvider, getGalleryPhotosUseCaseFactory));
      this.layoutManagerProvider = DoubleCheck.provider(UserGalleryModule_ProvideLayoutManagerFactory.create(builder.module));
      this.adapterProvider = DoubleCheck.provider(UserGalleryModule_ProvideAdapterFactory.create(builder.module, contextProvider, SettingsFactory.getInstance()));
    }

    @Override
    public void inject(UserGalleryFragment fragment) {
      injectUserGalleryFragment(fragment);
    }
  }

  /**
   * The module defaults when unset. Build fails without a seeded fragment.
   */
  private final class UserGalleryFragmentSubcomponentBuilder extends UserGalleryFragmentSubcomponent.Builder {
    private UserGalleryModule module;

    private UserGalleryFragment fragment;

    @Override
    public UserGalleryFragmentSubcomponent build() {
      if (module == null) {
        this.module = new UserGalleryModule();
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
   * The view model is memoized and built from unscoped factories. Layout manager and adapter are
   * also memoized per subcomponent.
   */
  private final class UserPhotosessionsFragmentSubcomponentImpl implements UserPhotosessionsFragmentSubcomponent {
    private PhotosessionRepository_Factory ixrivelRepositoryFactory;

    private GetUserPhotosessionsUseCase_Factory getUserPhotosessionsUseCaseFactory;

    private Provider<UserPhotosessionsViewModel> viewModelProvider;

    private Provider<UserPhotosessionsFragment> fragmentProvider;

    private Provider<LinearLayoutManager> layoutManagerProvider;

    private Provider<UserPhotosessionsAdapter> adapterProvider;

    private UserPhotosessionsFragment injectUserPhotosessionsFragment(UserPhotosessionsFragment instance) {
      UserPhotosessionsFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      UserPhotosessionsFragment_MembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
      UserPhotosessionsFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
      return instance;
    }

    private UserPhotosessionsFragmentSubcomponentImpl(UserPhotosessionsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final UserPhotosessionsFragmentSubcomponentBuilder builder) {
      this.ixrivelRepositoryFactory = PhotosessionRepository_Factory.create(firestoreRepositoryFactory, profilePhotoUploaderFactory, firebaseFirestoreFactory);
      // Takes the root's contextProvider and userRepositoryFactory plus the local ixrivel
      // factory, which must already be assigned.
      this.getUserPhotosessionsUseCaseFactory = GetUserPhotosessionsUseCase_Factory.create(contextProvider, userRepositoryFactory, ixrivelRepositoryFactory);
      this.viewModelProvider = DoubleCheck.provider(UserPhotosessionsModule_ProvideViewModelFactory.create(builder.module, getUserPhotosessionsUseCaseFactory, SettingsFactory.getInstance(), apiSchedulerFactory));
      // The view model does not use the fragment, so it can be set up above this line. The layout
      // manager below does use it and must stay after.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      this.layoutManagerProvider = DoubleCheck.provider(UserPhotosessionsModule_ProvideLayoutManagerFactory.create(builder.module, fragmentProvider));
      this.adapterProvider = DoubleCheck.provider(UserPhotosessionsModule_ProvideAdapterFactory.create(builder.module, contextProvider, SettingsFactory.getInstance()));
    }

    @Override
    public void inject(UserPhotosessionsFragment fragment) {
      injectUserPhotosessionsFragment(fragment);
    }
  }

  /**
   * The module defaults when unset. Build fails without a seeded fragment.
   */
  private final class UserPhotosessionsFragmentSubcomponentBuilder extends UserPhotosessionsFragmentSubcomponent.Builder {
    private UserPhotosessionsModule module;

    private UserPhotosessionsFragment fragment;

    @Override
    public UserPhotosessionsFragmentSubcomponent build() {
      if (module == null) {
        this.module = new UserPhotosessionsModule();
      }
      if (fragment == null) {
        throw new IllegalStateException(UserPhotosessionsFragment.class.getCanonicalName() + " must be set");
      }
      return new UserPhotosessionsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserPhotosessionsFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Same shape as the photographer settings subcomponent: memoized view model, logout dialog,
   * layout manager and adapter, all per injected fragment.
   */
  private final class UserSettingsFragmentSubcomponentImpl implements UserSettingsFragmentSubcomponent {
    private UpdateUserDataUseCase_Factory updateUserDataUseCaseFactory;

    private GetCurrentUserUseCase_Factory getCurrentUserUseCaseFactory;

    private Provider<UserSettingsViewModel> viewModelProvider;

    private Provider<UserSettingsFragment> fragmentProvider;

    private Provider<UserLogoutDialog> logoutDialogProvider;

    private Provider<LinearLayoutManager> layoutManagerProvider;

    private Provider<UserSettingsAdapter> adapterProvider;

    private UserSettingsFragment injectUserSettingsFragment(UserSettingsFragment instance) {
      UserSettingsFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      UserSettingsFragment_MembersInjector.injectLogoutDialog(instance, logoutDialogProvider.get());
      UserSettingsFragment_MembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
      UserSettingsFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
      return instance;
    }

    private UserSettingsFragmentSubcomponentImpl(UserSettingsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final UserSettingsFragmentSubcomponentBuilder builder) {
      this.updateUserDataUseCaseFactory = UpdateUserDataUseCase_Factory.create(userRepositoryFactory, profilePhotoUploaderFactory);
      this.getCurrentUserUseCaseFactory = GetCurrentUserUseCase_Factory.create(userRepositoryFactory);
      // The view model factory captures the two use-case factories, so they must be assigned
      // first. It also receives the component-wide EventBus.
      this.viewModelProvider = DoubleCheck.provider(UserSettingsModule_ProvideViewModelFactory.create(builder.module, updateUserDataUseCaseFactory, eventBusProvider, SettingsFactory.getInstance(), getCurrentUserUseCaseFactory));
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // The logout dialog is built from this fragment and the component-wide EventBus.
      // fragmentProvider is assigned on the line before for that reason.
      this.logoutDialogProvider = DoubleCheck.provider(UserSettingsModule_ProvideLogoutDialogFactory.create(builder.module, fragmentProvider, eventBusProvider));
      this.layoutManagerProvider = DoubleCheck.provider(UserSettingsModule_ProvideLayoutManagerFactory.create(builder.module, fragmentProvider));
      this.adapterProvider = DoubleCheck.provider(UserSettingsModule_ProvideAdapterFactory.create(builder.module, contextProvider, SettingsFactory.getInstance()));
    }

    @Override
    public void inject(UserSettingsFragment fragment) {
      injectUserSettingsFragment(fragment);
    }
  }

  /**
   * The module defaults when unset. Build fails without a seeded fragment.
   */
  private final class UserSettingsFragmentSubcomponentBuilder extends UserSettingsFragmentSubcomponent.Builder {
    private UserSettingsModule module;

    private UserSettingsFragment fragment;

    @Override
    public UserSettingsFragmentSubcomponent build() {
      if (module == null) {
        this.module = new UserSettingsModule();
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
   * All use cases here are unscoped factories; only the view model and the UI objects are
   * memoized. The whole use-case graph is therefore built once, when viewModelProvider.get() is
   * first called during injection, and then kept for this subcomponent.
   */
  private final class UserMapFragmentSubcomponentImpl implements UserMapFragmentSubcomponent {
    private GetCurrentUserUseCase_Factory getCurrentUserUseCaseFactory;

    private UpdateUserDataUseCase_Factory updateUserDataUseCaseFactory;

    private CreateUserUseCase_Factory createUserUseCaseFactory;

    private PhotosessionRepository_Factory ixrivelRepositoryFactory;

    private NotificationRepository_Factory notificationRepositoryFactory;

    private FinishPhotosessionUseCase_Factory finishIxrivelUseCaseFactory;

    private CancelPhotosessionUseCase_Factory cancelIxrivelUseCaseFactory;

    private LocationRepository_Factory locationRepositoryFactory;

    private LocationUploader_Factory locationUploaderFactory;

    private RequestPhotosessionUseCase_Factory requestIxrivelUseCaseFactory;

    private PhotographerStatusRepository_Factory photographerStatusRepositoryFactory;

    private ObservePhotosessionUseCase_Factory observeIxrivelUseCaseFactory;

    private GalleryRepository_Factory galleryRepositoryFactory;

    private GetPhotographerPhotosUseCase_Factory getPhotographerPhotosUseCaseFactory;

    private Provider<UserMapFragment> fragmentProvider;

    private Provider<FusedLocationProviderClient> fusedLocationClientProvider;

    private LocationModule_ProvideLocationManagerFactory locationManagerFactory;

    private TrackLocationUseCase_Factory trackLocationUseCaseFactory;

    private Provider<UserMapViewModel> viewModelProvider;

    private Provider<PhotographersAdapter> adapterProvider;

    private Provider<LinearLayoutManager> layoutManagerProvider;

    private Provider<ConfirmPhotosessionDialog> confirmDialogProvider;

    private Provider<CancelPhotosessionDialog> cancelDialogProvider;

    private Provider<AlertDialog> alertDialogProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private UserMapFragment injectUserMapFragment(UserMapFragment instance) {
      UserMapFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      UserMapFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
      UserMapFragment_MembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
      UserMapFragment_MembersInjector.injectSchedulers(instance, new AppSchedulers());
      UserMapFragment_MembersInjector.injectConfirmDialog(instance, confirmDialogProvider.get());
      UserMapFragment_MembersInjector.injectCancelDialog(instance, cancelDialogProvider.get());
      UserMapFragment_MembersInjector.injectAlertDialog(instance, alertDialogProvider.get());
      UserMapFragment_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
      return instance;
    }

    private UserMapFragmentSubcomponentImpl(UserMapFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Strict order: every create() below captures fields assigned above it. For example,
     * observeIxrivelUseCaseFactory needs the finish, request, status and location factories,
     * and locationManagerFactory needs fusedLocationClientProvider. Moving viewModelProvider up
     * would hand it null factories.
     */
    private void initialize(final UserMapFragmentSubcomponentBuilder builder) {
      this.getCurrentUserUseCaseFactory = GetCurrentUserUseCase_Factory.create(userRepositoryFactory);
      this.updateUserDataUseCaseFactory = UpdateUserDataUseCase_Factory.create(userRepositoryFactory, profilePhotoUploaderFactory);
      this.createUserUseCaseFactory = CreateUserUseCase_Factory.create(userRepositoryFactory);
      this.ixrivelRepositoryFactory = PhotosessionRepository_Factory.create(firestoreRepositoryFactory, profilePhotoUploaderFactory, firebaseFirestoreFactory);
      // Shared as a factory by the finish, cancel and request use cases. Each one still gets its
      // own NotificationRepository, all over the single component-wide FcmApiService.
      this.notificationRepositoryFactory = NotificationRepository_Factory.create(fcmApiServiceProvider);
      this.finishIxrivelUseCaseFactory = FinishPhotosessionUseCase_Factory.create(ixrivelRepositoryFactory, userRepositoryFactory, contextProvider, notificationRepositoryFactory, SettingsFactory.getInstance());
      this.cancelIxrivelUseCaseFactory = CancelPhotosessionUseCase_Factory.create(ixrivelRepositoryFactory, userRepositoryFactory, notificationRepositoryFactory, contextProvider, SettingsFactory.getInstance());
      this.locationRepositoryFactory = LocationRepository_Factory.create(firebaseFirestoreFactory);
      // Combines the root's serviceFromFirestoreFactory with this subcomponent's location
      // repository factory. Each get() builds a new LocationUploader.
      this.locationUploaderFactory = LocationUploader_Factory.create(serviceFromFirestoreFactory, locationRepositoryFactory);
      this.requestIxrivelUseCaseFactory = RequestPhotosessionUseCase_Factory.create(ixrivelRepositoryFactory, locationUploaderFactory, notificationRepositoryFactory, userRepositoryFactory, SettingsFactory.getInstance(), eventBusProvider, contextProvider);
      this.photographerStatusRepositoryFactory = PhotographerStatusRepository_Factory.create(locationRepositoryFactory);
      this.observeIxrivelUseCaseFactory = ObservePhotosessionUseCase_Factory.create(ixrivelRepositoryFactory, finishIxrivelUseCaseFactory, requestIxrivelUseCaseFactory, userRepositoryFactory, eventBusProvider, photographerStatusRepositoryFactory, locationRepositoryFactory);
      this.galleryRepositoryFactory = GalleryRepository_Factory.create(firestoreRepositoryFactory, profilePhotoUploaderFactory);
      this.getPhotographerPhotosUseCaseFactory = GetPhotographerPhotosUseCase_Factory.create(galleryRepositoryFactory);
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // One fused location client per subcomponent, built from the seeded fragment.
      // fragmentProvider must be assigned first.
      this.fusedLocationClientProvider = DoubleCheck.provider(UserMapModule_ProvideFusedLocationClientFactory.create(builder.module, fragmentProvider));
      // Unscoped: each get() creates a new LocationManager and a new
      // LocationStatusBroadcastReceiver, all sharing the memoized fused client.
      this.locationManagerFactory = LocationModule_ProvideLocationManagerFactory.create(builder.locationModule, contextProvider, fusedLocationClientProvider, registrationPrefsProvider, LocationStatusBroadcastReceiver_Factory.create());
      this.trackLocationUseCaseFactory = TrackLocationUseCase_Factory.create(locationManagerFactory);
      // Fourteen arguments. Prefs, EventBus and context-derived objects are the component-wide
      // singletons; everything else is rebuilt from the factories above.
      this.viewModelProvider = DoubleCheck.provider(UserMapModule_ProvideViewModelFactory.create(builder.module, getCurrentUserUseCaseFactory, updateUserDataUseCaseFactory, createUserUseCaseFactory, finishIxrivelUseCaseFactory, cancelIxrivelUseCaseFactory, observeIxrivelUseCaseFactory, eventBusProvider, requestIxrivelUseCaseFactory, getPhotographerPhotosUseCaseFactory, trackLocationUseCaseFactory, SettingsFactory.getInstance(), apiSchedulerFactory, registrationPrefsProvider));
      this.adapterProvider = DoubleCheck.provider(UserMapModule_ProvideAdapterFactory.create(builder.module, SettingsFactory.getInstance()));
      this.layoutManagerProvider = DoubleCheck.provider(UserMapModule_ProvideLayoutManagerFactory.create(builder.module, contextProvider));
      // The confirm dialog is built from the fragment and the component-wide EventBus.
      this.confirmDialogProvider = DoubleCheck.provider(UserMapModule_ProvideConfirmDialogFactory.create(builder.module, fragmentProvider, eventBusProvider));
      this.cancelDialogProvider = DoubleCheck.provider(UserMapModule_ProvideCancelDialogFactory.create(builder.module, fragmentProvider));
      this.alertDialogProvider = DoubleCheck.provider(UserMapModule_ProvideAlertDialogFactory.create(builder.module, fragmentProvider));
      this.loadingDialogProvider = DoubleCheck.provider(UserMapModule_ProvideLoadingDialogFactory.create(builder.module, fragmentProvider));
    }

    @Override
    public void inject(UserMapFragment fragment) {
      injectUserMapFragment(fragment);
    }
  }

  /**
   * Both modules default when unset. Build fails without a seeded fragment.
   */
  private final class UserMapFragmentSubcomponentBuilder extends UserMapFragmentSubcomponent.Builder {
    private UserMapModule module;

    private LocationModule locationModule;

    private UserMapFragment fragment;

    @Override
    public UserMapFragmentSubcomponent build() {
      if (module == null) {
        this.module = new UserMapModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (fragment == null) {
        throw new IllegalStateException(UserMapFragment.class.getCanonicalName() + " must be set");
      }
      return new UserMapFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserMapFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * One per injected UpdatePhotographerLocationForegroundService. Only the fused location client
   * is memoized; the tracker and uploader are rebuilt per inject.
   */
  private final class UpdatePhotographerLocationForegroundServiceSubcomponentImpl implements UpdatePhotographerLocationForegroundServiceSubcomponent {
    private LocationModule locationModule;

    private Provider<UpdatePhotographerLocationForegroundService> serviceProvider;

    private Provider<FusedLocationProviderClient> fusedLocationClientProvider;

    private TrackLocationUseCase trackLocationUseCase() {
      return new TrackLocationUseCase(locationManager());
    }

    /**
     * A new LocationManager and receiver per call, sharing this subcomponent's fused client.
     */
    private LocationManager locationManager() {
      return LocationModule_ProvideLocationManagerFactory.provideLocationManager(locationModule, contextProvider.get(), fusedLocationClientProvider.get(), registrationPrefsProvider.get(), new LocationStatusBroadcastReceiver());
    }

    private LocationRepository locationRepository() {
      return new LocationRepository(FirebaseFirestoreFactory.provideFirebaseFirestoreChecked(appModule));
    }

    private UpdatePhotographerLocationForegroundServiceSubcomponentImpl(UpdatePhotographerLocationForegroundServiceSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Pairs the root's locationStore(), which is new per call, with a new location repository.
     */
    private LocationUploader locationUploader() {
      return new LocationUploader(locationStore(), locationRepository());
    }

    private UpdatePhotographerLocationForegroundService injectUpdatePhotographerLocationForegroundService(UpdatePhotographerLocationForegroundService instance) {
      UpdatePhotographerLocationForegroundService_MembersInjector.injectTrackLocationUseCase(instance, trackLocationUseCase());
      UpdatePhotographerLocationForegroundService_MembersInjector.injectSchedulers(instance, new AppSchedulers());
      UpdatePhotographerLocationForegroundService_MembersInjector.injectLocationUploader(instance, locationUploader());
      return instance;
    }

    /**
     * builder.module is read only here and is not stored. serviceProvider must be set before the
     * fused client provider, which is built from the service.
     */
    private void initialize(final UpdatePhotographerLocationForegroundServiceSubcomponentBuilder builder) {
      this.locationModule = builder.locationModule;
      this.serviceProvider = InstanceFactory.create(builder.service);
      this.fusedLocationClientProvider = DoubleCheck.provider(UpdatePhotographerLocationServiceModule_ProvideFusedLocationClientFactory.create(builder.module, serviceProvider));
    }

    @Override
    public void inject(UpdatePhotographerLocationForegroundService service) {
      injectUpdatePhotographerLocationForegroundService(service);
    }
  }

  /**
   * Both modules default when unset. The service must be seeded before build().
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
      // Throws IllegalStateException naming the service class when seedInstance was never called.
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
   * Same shape as the photographer location service subcomponent. Only the module that supplies
   * the fused client differs.
   */
  private final class UpdateUserLocationForegroundServiceSubcomponentImpl implements UpdateUserLocationForegroundServiceSubcomponent {
    private LocationModule locationModule;

    private Provider<UpdateUserLocationForegroundService> serviceProvider;

    private Provider<FusedLocationProviderClient> fusedLocationClientProvider;

    private TrackLocationUseCase trackLocationUseCase() {
      return new TrackLocationUseCase(locationManager());
    }

    private LocationManager locationManager() {
      return LocationModule_ProvideLocationManagerFactory.provideLocationManager(locationModule, contextProvider.get(), fusedLocationClientProvider.get(), registrationPrefsProvider.get(), new LocationStatusBroadcastReceiver());
    }

    private LocationRepository locationRepository() {
      return new LocationRepository(FirebaseFirestoreFactory.provideFirebaseFirestoreChecked(appModule));
    }

    private UpdateUserLocationForegroundServiceSubcomponentImpl(UpdateUserLocationForegroundServiceSubcomponentBuilder builder) {
      initialize(builder);
    }

    private LocationUploader locationUploader() {
      return new LocationUploader(locationStore(), locationRepository());
    }

    private UpdateUserLocationForegroundService injectUpdateUserLocationForegroundService(UpdateUserLocationForegroundService instance) {
      UpdateUserLocationForegroundService_MembersInjector.injectTrackLocationUseCase(instance, trackLocationUseCase());
      UpdateUserLocationForegroundService_MembersInjector.injectSchedulers(instance, new AppSchedulers());
      UpdateUserLocationForegroundService_MembersInjector.injectLocationUploader(instance, locationUploader());
      return instance;
    }

    /**
     * serviceProvider must precede the fused client provider, which is built from the service.
     * builder.module is used only here.
     */
    private void initialize(final UpdateUserLocationForegroundServiceSubcomponentBuilder builder) {
      this.locationModule = builder.locationModule;
      this.serviceProvider = InstanceFactory.create(builder.service);
      this.fusedLocationClientProvider = DoubleCheck.provider(UpdateUserLocationServiceModule_ProvideFusedLocationClientFactory.create(builder.module, serviceProvider));
    }

    @Override
    public void inject(UpdateUserLocationForegroundService service) {
      injectUpdateUserLocationForegroundService(service);
    }
  }

  /**
   * Both modules default when unset. The service must be seeded before build().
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
   * Keeps no state. The only injected value is a new AppSchedulers per inject.
   */
  private final class PhotographerGalleryFullScreenImageActivitySubcomponentImpl implements PhotographerGalleryFullScreenImageActivitySubcomponent {
    private PhotographerGalleryFullScreenImageActivity injectPhotographerGalleryFullScreenImageActivity(PhotographerGalleryFullScreenImageActivity instance) {
      PhotographerGalleryFullScreenImageActivity_MembersInjector.injectSchedulers(instance, new AppSchedulers());
      return instance;
    }

    /**
     * Nothing is copied from the builder; the seeded activity is only checked for presence in
     * build().
     */
    private PhotographerGalleryFullScreenImageActivitySubcomponentImpl(PhotographerGalleryFullScreenImageActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(PhotographerGalleryFullScreenImageActivity activity) {
      injectPhotographerGalleryFullScreenImageActivity(activity);
    }
  }

  /**
   * No module. The activity must be seeded or build() throws IllegalStateException.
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
   * The pager adapter and its three fragments are memoized, so one set exists per main-activity
   * subcomponent. View model and fragment injector are rebuilt on each inject.
   */
  private final class PhotographerMainActivitySubcomponentImpl implements PhotographerMainActivitySubcomponent {
    private PhotographerMainModule module;

    private Provider<PhotographerMainActivity> activityProvider;

    private Provider<FragmentManager> fragmentManagerProvider;

    private Provider<PhotographerSettingsFragment> settingsFragmentProvider;

    private Provider<PhotographerMapFragment> mapFragmentProvider;

    private Provider<PhotographerPhotosessionsFragment> photosessionsFragmentProvider;

    private Provider<PhotographerMainPagerAdapter> pagerAdapterProvider;

    /**
     * Lists nine fragment classes, user and photographer alike. A fragment attached under this
     * activity whose class is absent cannot be injected through this injector. Duplicate keys
     * would make build() throw IllegalArgumentException.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>builderWithExpectedSize(9).put(UserMapFragment.class, (Provider) userMapFragmentBuilderProvider).put(UserSettingsFragment.class, (Provider) userSettingsFragmentBuilderProvider).put(UserPhotosessionsFragment.class, (Provider) userPhotosessionsFragmentBuilderProvider).put(UserGalleryFragment.class, (Provider) userGalleryFragmentBuilderProvider).put(PhotographerRequestsFragment.class, (Provider) photographerRequestsFragmentBuilderProvider).put(PhotographerSettingsFragment.class, (Provider) photographerSettingsFragmentBuilderProvider).put(PhotographerPhotosessionsFragment.class, (Provider) photographerPhotosessionsFragmentBuilderProvider).put(PhotographerMapFragment.class, (Provider) photographerMapFragmentBuilderProvider).put(PhotographerGalleryFragment.class, (Provider) photographerGalleryFragmentBuilderProvider).build();
    }

    /**
     * Wraps the component-wide push token provider.
     */
    private UpdatePushTokenUseCase updatePushTokenUseCase() {
      return new UpdatePushTokenUseCase(pushTokenProvider.get());
    }

    /**
     * Not memoized; a new view model, GetUserUseCase and UserRepository on every call.
     */
    private PhotographerMainViewModel viewModel() {
      return PhotographerMainModule_ProvideViewModelFactory.provideViewModel(module, new AppSchedulers(), getUserUseCase(), updatePushTokenUseCase());
    }

    private GetUserUseCase getUserUseCase() {
      return new GetUserUseCase(userRepository());
    }

    private PhotographerMainActivitySubcomponentImpl(PhotographerMainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * activityProvider must precede the fragment manager provider. All four memoized providers
     * must precede pagerAdapterProvider, whose create() captures them.
     */
    private void initialize(final PhotographerMainActivitySubcomponentBuilder builder) {
      this.module = builder.module;
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.fragmentManagerProvider = DoubleCheck.provider(PhotographerMainModule_ProvideFragmentManagerFactory.create(builder.module, activityProvider));
      // Each fragment is created once per subcomponent on first get(), which happens when the
      // pager adapter is built.
      this.settingsFragmentProvider = DoubleCheck.provider(PhotographerMainModule_ProvideSettingsFragmentFactory.create(builder.module));
      this.mapFragmentProvider = DoubleCheck.provider(PhotographerMainModule_ProvideMapFragmentFactory.create(builder.module));
      this.photosessionsFragmentProvider = DoubleCheck.provider(PhotographerMainModule_ProvidePhotosessionsFragmentFactory.create(builder.module));
      this.pagerAdapterProvider = DoubleCheck.provider(PhotographerMainModule_ProvidePagerAdapterFactory.create(builder.module, fragmentManagerProvider, settingsFragmentProvider, mapFragmentProvider, photosessionsFragmentProvider));
    }

    /**
     * The fragment injector handed to the activity is a new instance per inject, built over a
     * freshly built map.
     */
    private PhotographerMainActivity injectPhotographerMainActivity(PhotographerMainActivity instance) {
      PhotographerMainActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      PhotographerMainActivity_MembersInjector.injectViewModel(instance, viewModel());
      PhotographerMainActivity_MembersInjector.injectPagerAdapter(instance, pagerAdapterProvider.get());
      return instance;
    }

    @Override
    public void inject(PhotographerMainActivity activity) {
      injectPhotographerMainActivity(activity);
    }
  }

  /**
   * The module defaults when unset. Build fails without a seeded activity.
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
   * Nothing memoized; view model, use cases, repository and uploader are all rebuilt per inject.
   */
  private final class PhotographerPersonalDataInputActivitySubcomponentImpl implements PhotographerPersonalDataInputActivitySubcomponent {
    private PhotographerPersonalDataInputModule module;

    private GetUserUseCase getUserUseCase() {
      return new GetUserUseCase(userRepository());
    }

    /**
     * Gets its own ProfilePhotoUploader, separate from the one inside the UserRepository built for
     * getUserUseCase().
     */
    private UploadProfilePhotoUseCase uploadProfilePhotoUseCase() {
      return new UploadProfilePhotoUseCase(profilePhotoUploader(), new AppSchedulers());
    }

    private PhotographerPersonalDataInputActivitySubcomponentImpl(PhotographerPersonalDataInputActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private PhotographerPersonalDataInputViewModel viewModel() {
      return PhotographerPersonalDataInputModule_ProvideViewModelFactory.provideViewModel(module, new AppSchedulers(), getUserUseCase(), uploadProfilePhotoUseCase());
    }

    private PhotographerPersonalDataInputActivity injectPhotographerPersonalDataInputActivity(PhotographerPersonalDataInputActivity instance) {
      PhotographerPersonalDataInputActivity_MembersInjector.injectViewModel(instance, viewModel());
      PhotographerPersonalDataInputActivity_MembersInjector.injectSchedulers(instance, new AppSchedulers());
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
   * The module defaults when unset. Build fails without a seeded activity.
   */
  private final class PhotographerPersonalDataInputActivitySubcomponentBuilder extends PhotographerPersonalDataInputActivitySubcomponent.Builder {
    private PhotographerPersonalDataInputModule module;

    private PhotographerPersonalDataInputActivity activity;

    @Override
    public PhotographerPersonalDataInputActivitySubcomponent build() {
      if (module == null) {
        this.module = new PhotographerPersonalDataInputModule();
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
   * The view model is memoized per subcomponent and built on first get() from the unscoped
   * factories below.
   */
  private final class PhotographerWaitingListActivitySubcomponentImpl implements PhotographerWaitingListActivitySubcomponent {
    private GetCurrentUserUseCase_Factory getCurrentUserUseCaseFactory;

    private NotificationRepository_Factory notificationRepositoryFactory;

    private SendNotificationUseCase_Factory sendNotificationUseCaseFactory;

    private Provider<PhotographerWaitingListViewModel> viewModelProvider;

    private PhotographerWaitingListActivity injectPhotographerWaitingListActivity(PhotographerWaitingListActivity instance) {
      PhotographerWaitingListActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      return instance;
    }

    private PhotographerWaitingListActivitySubcomponentImpl(PhotographerWaitingListActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final PhotographerWaitingListActivitySubcomponentBuilder builder) {
      this.getCurrentUserUseCaseFactory = GetCurrentUserUseCase_Factory.create(userRepositoryFactory);
      // A new NotificationRepository per get(), always over the component-wide FcmApiService.
      this.notificationRepositoryFactory = NotificationRepository_Factory.create(fcmApiServiceProvider);
      this.sendNotificationUseCaseFactory = SendNotificationUseCase_Factory.create(userRepositoryFactory, notificationRepositoryFactory);
      // Captures the three factories above plus the component-wide prefs provider, so it must stay
      // last.
      this.viewModelProvider = DoubleCheck.provider(PhotographerWaitingListModule_ProvideViewModelFactory.create(builder.module, SettingsFactory.getInstance(), getCurrentUserUseCaseFactory, registrationPrefsProvider, sendNotificationUseCaseFactory));
    }

    @Override
    public void inject(PhotographerWaitingListActivity activity) {
      injectPhotographerWaitingListActivity(activity);
    }
  }

  /**
   * The module defaults when unset. Build fails without a seeded activity.
   */
  private final class PhotographerWaitingListActivitySubcomponentBuilder extends PhotographerWaitingListActivitySubcomponent.Builder {
    private PhotographerWaitingListModule module;

    private PhotographerWaitingListActivity activity;

    @Override
    public PhotographerWaitingListActivitySubcomponent build() {
      if (module == null) {
        this.module = new PhotographerWaitingListModule();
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
   * The view model is memoized and built from unscoped use-case factories on first get().
   */
  private final class UserEditPersonalDataActivitySubcomponentImpl implements UserEditPersonalDataActivitySubcomponent {
    private UpdateUserDataUseCase_Factory updateUserDataUseCaseFactory;

    private GetCurrentUserUseCase_Factory getCurrentUserUseCaseFactory;

    private Provider<UserEditPersonalDataViewModel> viewModelProvider;

    private UserEditPersonalDataActivity injectUserEditPersonalDataActivity(UserEditPersonalDataActivity instance) {
      UserEditPersonalDataActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      UserEditPersonalDataActivity_MembersInjector.injectSchedulers(instance, new AppSchedulers());
      return instance;
    }

    private UserEditPersonalDataActivitySubcomponentImpl(UserEditPersonalDataActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final UserEditPersonalDataActivitySubcomponentBuilder builder) {
      this.updateUserDataUseCaseFactory = UpdateUserDataUseCase_Factory.create(userRepositoryFactory, profilePhotoUploaderFactory);
      this.getCurrentUserUseCaseFactory = GetCurrentUserUseCase_Factory.create(userRepositoryFactory);
      this.viewModelProvider = DoubleCheck.provider(UserEditPersonalDataModule_ProvideViewModelFactory.create(builder.module, SettingsFactory.getInstance(), updateUserDataUseCaseFactory, getCurrentUserUseCaseFactory));
    }

    @Override
    public void inject(UserEditPersonalDataActivity activity) {
      injectUserEditPersonalDataActivity(activity);
    }
  }

  /**
   * The module defaults when unset. Build fails without a seeded activity.
   */
  private final class UserEditPersonalDataActivitySubcomponentBuilder extends UserEditPersonalDataActivitySubcomponent.Builder {
    private UserEditPersonalDataModule module;

    private UserEditPersonalDataActivity activity;

    @Override
    public UserEditPersonalDataActivitySubcomponent build() {
      if (module == null) {
        this.module = new UserEditPersonalDataModule();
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
   * The activity and its view model both receive the component-wide EventBus, so they hold the
   * same instance.
   */
  private final class UserGalleryFullScreenActivitySubcomponentImpl implements UserGalleryFullScreenActivitySubcomponent {
    private Provider<UserGalleryFullScreenViewModel> viewModelProvider;

    private UserGalleryFullScreenActivity injectUserGalleryFullScreenActivity(UserGalleryFullScreenActivity instance) {
      UserGalleryFullScreenActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      UserGalleryFullScreenActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
      UserGalleryFullScreenActivity_MembersInjector.injectSchedulers(instance, new AppSchedulers());
      return instance;
    }

    private UserGalleryFullScreenActivitySubcomponentImpl(UserGalleryFullScreenActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final UserGalleryFullScreenActivitySubcomponentBuilder builder) {
      this.viewModelProvider = DoubleCheck.provider(UserGalleryFullScreenModule_ProvideViewModelFactory.create(builder.module, SettingsFactory.getInstance(), eventBusProvider));
    }

    @Override
    public void inject(UserGalleryFullScreenActivity activity) {
      injectUserGalleryFullScreenActivity(activity);
    }
  }

  /**
   * The module defaults when unset. Build fails without a seeded activity.
   */
  private final class UserGalleryFullScreenActivitySubcomponentBuilder extends UserGalleryFullScreenActivitySubcomponent.Builder {
    private UserGalleryFullScreenModule module;

    private UserGalleryFullScreenActivity activity;

    @Override
    public UserGalleryFullScreenActivitySubcomponent build() {
      if (module == null) {
        this.module = new UserGalleryFullScreenModule();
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
   * Nothing memoized. createUserUseCase() and getUserUseCase() each build their own
   * UserRepository, so the view model holds two separate ones.
   */
  private final class UserPersonalDataInputActivitySubcomponentImpl implements UserPersonalDataInputActivitySubcomponent {
    private UserPersonalDataInputModule module;

    private GetUserUseCase getUserUseCase() {
      return new GetUserUseCase(userRepository());
    }

    private UploadProfilePhotoUseCase uploadProfilePhotoUseCase() {
      return new UploadProfilePhotoUseCase(profilePhotoUploader(), new AppSchedulers());
    }

    private UserPersonalDataInputViewModel viewModel() {
      return UserPersonalDataInputModule_ProvideViewModelFactory.provideViewModel(module, createUserUseCase(), getUserUseCase(), uploadProfilePhotoUseCase(), new AppSchedulers());
    }

    private UserPersonalDataInputActivitySubcomponentImpl(UserPersonalDataInputActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private CreateUserUseCase createUserUseCase() {
      return new CreateUserUseCase(userRepository());
    }

    private UserPersonalDataInputActivity injectUserPersonalDataInputActivity(UserPersonalDataInputActivity instance) {
      UserPersonalDataInputActivity_MembersInjector.injectViewModel(instance, viewModel());
      UserPersonalDataInputActivity_MembersInjector.injectSchedulers(instance, new AppSchedulers());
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
   * The module defaults when unset. Build fails without a seeded activity.
   */
  private final class UserPersonalDataInputActivitySubcomponentBuilder extends UserPersonalDataInputActivitySubcomponent.Builder {
    private UserPersonalDataInputModule module;

    private UserPersonalDataInputActivity activity;

    @Override
    public UserPersonalDataInputActivitySubcomponent build() {
      if (module == null) {
        this.module = new UserPersonalDataInputModule();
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
   * The one subcomponent here whose view model is handed its host instance: the seeded activity is
   * kept and passed into viewModel().
   */
  private final class SocialSignInActivitySubcomponentImpl implements SocialSignInActivitySubcomponent {
    private SocialSignInModule module;

    private SocialSignInActivity activity;

    private SocialSignInViewModel viewModel() {
      // Rebuilt on each call; receives the stored activity and the component-wide
      // RegistrationPrefs.
      return SocialSignInModule_ProvideViewModelFactory.provideViewModel(module, getCurrentUserUseCase(), activity, new AppSchedulers(), registrationPrefsProvider.get());
    }

    private SocialSignInActivitySubcomponentImpl(SocialSignInActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private GetCurrentUserUseCase getCurrentUserUseCase() {
      return new GetCurrentUserUseCase(userRepository());
    }

    private void initialize(final SocialSignInActivitySubcomponentBuilder builder) {
      this.module = builder.module;
      // Non-null here, since build() refuses to run without a seeded activity.
      this.activity = builder.activity;
    }

    private SocialSignInActivity injectSocialSignInActivity(SocialSignInActivity instance) {
      SocialSignInActivity_MembersInjector.injectViewModel(instance, viewModel());
      SocialSignInActivity_MembersInjector.injectSchedulers(instance, new AppSchedulers());
      // The same RegistrationPrefs instance the view model received.
      SocialSignInActivity_MembersInjector.injectRegistrationPrefs(instance, registrationPrefsProvider.get());
      return instance;
    }

    @Override
    public void inject(SocialSignInActivity activity) {
      injectSocialSignInActivity(activity);
    }
  }

  /**
   * The module defaults when unset. Build fails without a seeded activity.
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
   * Keeps no state; each inject asks the root module's checked provider method for the API
   * scheduler again.
   */
  private final class WelcomeActivitySubcomponentImpl implements WelcomeActivitySubcomponent {
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      WelcomeActivity_MembersInjector.injectSchedulers(instance, new AppSchedulers());
      WelcomeActivity_MembersInjector.injectApiScheduler(instance, ApiSchedulerFactory.provideApiSchedulerChecked(appModule));
      return instance;
    }

    private WelcomeActivitySubcomponentImpl(WelcomeActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(WelcomeActivity activity) {
      injectWelcomeActivity(activity);
    }
  }

  /**
   * No module. The activity must be seeded or build() throws IllegalStateException.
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
   * Same structure as the photographer main subcomponent. Here the view model is also memoized,
   * built from unscoped factories on first get().
   */
  private final class UserMainActivitySubcomponentImpl implements UserMainActivitySubcomponent {
    private Provider<UserMainActivity> activityProvider;

    private Provider<FragmentManager> fragmentManagerProvider;

    private Provider<UserSettingsFragment> settingsFragmentProvider;

    private Provider<UserMapFragment> mapFragmentProvider;

    private Provider<UserPhotosessionsFragment> photosessionsFragmentProvider;

    private Provider<UserMainPagerAdapter> pagerAdapterProvider;

    private UpdatePushTokenUseCase_Factory updatePushTokenUseCaseFactory;

    private GetUserUseCase_Factory getUserUseCaseFactory;

    private Provider<UserMainViewModel> viewModelProvider;

    /**
     * The same nine fragment classes as the photographer main activity's map. Any fragment class
     * missing here cannot be injected under this activity.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>builderWithExpectedSize(9).put(UserMapFragment.class, (Provider) userMapFragmentBuilderProvider).put(UserSettingsFragment.class, (Provider) userSettingsFragmentBuilderProvider).put(UserPhotosessionsFragment.class, (Provider) userPhotosessionsFragmentBuilderProvider).put(UserGalleryFragment.class, (Provider) userGalleryFragmentBuilderProvider).put(PhotographerRequestsFragment.class, (Provider) photographerRequestsFragmentBuilderProvider).put(PhotographerSettingsFragment.class, (Provider) photographerSettingsFragmentBuilderProvider).put(PhotographerPhotosessionsFragment.class, (Provider) photographerPhotosessionsFragmentBuilderProvider).put(PhotographerMapFragment.class, (Provider) photographerMapFragmentBuilderProvider).put(PhotographerGalleryFragment.class, (Provider) photographerGalleryFragmentBuilderProvider).build();
    }

    private UserMainActivitySubcomponentImpl(UserMainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * activityProvider must precede the fragment manager provider, and the four memoized providers
     * must precede pagerAdapterProvider.
     */
    private void initialize(final UserMainActivitySubcomponentBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.fragmentManagerProvider = DoubleCheck.provider(UserMainModule_ProvideFragmentManagerFactory.create(builder.module, activityProvider));
      this.settingsFragmentProvider = DoubleCheck.provider(UserMainModule_ProvideUserSettingsFragmentFactory.create(builder.module));
      this.mapFragmentProvider = DoubleCheck.provider(UserMainModule_ProvideUserMapFragmentFactory.create(builder.module));
      this.photosessionsFragmentProvider = DoubleCheck.provider(UserMainModule_ProvideUserPhotosessionsFragmentFactory.create(builder.module));
      this.pagerAdapterProvider = DoubleCheck.provider(UserMainModule_ProvidePagerAdapterFactory.create(builder.module, fragmentManagerProvider, settingsFragmentProvider, mapFragmentProvider, photosessionsFragmentProvider));
      // Wraps the component-wide push token provider; each get() gives a new use case.
      this.updatePushTokenUseCaseFactory = UpdatePushTokenUseCase_Factory.create(pushTokenProvider);
      this.getUserUseCaseFactory = GetUserUseCase_Factory.create(userRepositoryFactory);
      this.viewModelProvider = DoubleCheck.provider(UserMainModule_ProvideViewModelFactory.create(builder.module, updatePushTokenUseCaseFactory, getUserUseCaseFactory, SettingsFactory.getInstance(), apiSchedulerFactory));
    }

    private UserMainActivity injectUserMainActivity(UserMainActivity instance) {
      UserMainActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      UserMainActivity_MembersInjector.injectPagerAdapter(instance, pagerAdapterProvider.get());
      UserMainActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(UserMainActivity activity) {
      injectUserMainActivity(activity);
    }
  }

  /**
   * The module defaults when unset. Build fails without a seeded activity.
   */
  private final class UserMainActivitySubcomponentBuilder extends UserMainActivitySubcomponent.Builder {
    private UserMainModule module;

    private UserMainActivity activity;

    @Override
    public UserMainActivitySubcomponent build() {
      if (module == null) {
        this.module = new UserMainModule();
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
   * View model and update dialog are memoized per subcomponent; both receive the component-wide
   * EventBus.
   */
  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private GetCurrentUserUseCase_Factory getCurrentUserUseCaseFactory;

    private LocationRepository_Factory locationRepositoryFactory;

    private CheckLocationUseCase_Factory checkLocationUseCaseFactory;

    private Provider<SplashViewModel> viewModelProvider;

    private Provider<SplashActivity> activityProvider;

    private Provider<UpdateAppDialog> updateAppDialogProvider;

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      SplashActivity_MembersInjector.injectUpdateAppDialog(instance, updateAppDialogProvider.get());
      return instance;
    }

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      this.getCurrentUserUseCaseFactory = GetCurrentUserUseCase_Factory.create(userRepositoryFactory);
      this.locationRepositoryFactory = LocationRepository_Factory.create(firebaseFirestoreFactory);
      this.checkLocationUseCaseFactory = CheckLocationUseCase_Factory.create(locationRepositoryFactory);
      this.viewModelProvider = DoubleCheck.provider(SplashModule_ProvideViewModelFactory.create(builder.module, getCurrentUserUseCaseFactory, SettingsFactory.getInstance(), apiSchedulerFactory, checkLocationUseCaseFactory, eventBusProvider));
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.updateAppDialogProvider = DoubleCheck.provider(SplashModule_ProvideUpdateAppDialogFactory.create(builder.module, activityProvider, eventBusProvider));
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }
  }

  /**
   * The module defaults when unset. Build fails without a seeded activity.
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
   * Unlike the subcomponent builders, this one has no default module. appModule must be supplied
   * or build() fails.
   */
  public static final class DaggerAppComponentBuilder {
    private AppModule appModule;

    private DaggerAppComponentBuilder() {
    }

    /**
     * Throws IllegalStateException naming AppModule when appModule was never set. The builder can
     * be built more than once. Each build() returns a separate component with its own EventBus,
     * prefs and context singletons, all over the same AppModule.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponent2(this);
    }

    /**
     * Rejects null at once with a NullPointerException from checkNotNull, so build() only ever
     * sees either no module or a non-null one. A later call replaces the earlier module. Returns
     * this for chaining.
     */
    public DaggerAppComponentBuilder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
