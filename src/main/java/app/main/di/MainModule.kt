/*
 * Builds the main screen's dependencies by hand, with nothing cached. Each provide method for a
 * fragment returns a new instance on every call. provideFragmentManager hands back the activity's
 * support fragment manager. The caller passes that manager and the three fragments into
 * createMainPagerAdapter, so the adapter holds exactly the instances it was given.
 */
package app.main.di

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import app.main.pager.MainPagerAdapter
import app.fcm.usecase.ObserveFcmTokenUpdatesUseCase
import app.fcm.viewmodel.factory.FcmTokenViewModelFactory
import app.photolist.inject.UserGalleryFragment
import app.photographer.ui.UserSettingsFragment
import app.ixrivel.dialog.UserMapsFragment
import usecase.SaveUserDataUseCase
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.features.user_main.views.UserMainActivity
import io.reactivex.disposables.CompositeDisposable

class MainModule {
    /**
     * Passes a new, empty MutableLiveData, so every factory built here gets live data of its own.
     * The disposable container comes from the caller.
     */
    fun createFcmTokenViewModelFactory(
        observeFcmTokenUpdatesUseCase: ObserveFcmTokenUpdatesUseCase,
        saveUserDataUseCase: SaveUserDataUseCase,
        schedulersFacade: AppSchedulers,
        compositeDisposable: CompositeDisposable
    ) =
        FcmTokenViewModelFactory(
            observeFcmTokenUpdatesUseCase,
            saveUserDataUseCase,
            schedulersFacade,
            MutableLiveData(),
            compositeDisposable
        )

    fun provideUserSettingsFragment(): UserSettingsFragment =
        UserSettingsFragment()

    fun provideUserMapsFragment(): UserMapsFragment =
        UserMapsFragment()

    /**
     * The pager's fragments are managed by the activity's own support manager, not by a child
     * fragment manager.
     */
    fun provideFragmentManager(activity: UserMainActivity): FragmentManager {
        return activity.supportFragmentManager
    }

    fun provideUserGalleryFragment(): UserGalleryFragment =
        UserGalleryFragment()

    fun createMainPagerAdapter(
        fragmentManager: FragmentManager,
        userSettingsFragment: UserSettingsFragment,
        userMapsFragment: UserMapsFragment,
        userGalleryFragment: UserGalleryFragment
    ) = MainPagerAdapter(
        fragmentManager, userSettingsFragment, userMapsFragment, userGalleryFragment
    )

}
