/*
 * Builds the objects the photographer main screen is put together from: a view model factory, the
 * three tab fragments, the activity's support fragment manager, and a pager adapter that holds
 * those fragments. Each provide method makes a new instance on every call. The one exception is
 * the fragment manager, which is read from the activity passed in. The pager adapter is built from
 * the outputs of the other fragment-related methods, so those must be supplied before it.
 */
package app.di.photographer

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import app.di.ixrivel.injection.PhotographerGalleryFragment
import app.fcm.usecase.ObserveFcmTokenUpdatesUseCase
import app.location.event.PhotographerMainMapFragment
import app.photographer.pager.PhotographerPagerAdapter
import app.photographer.viewmodel.factory.PhotographerViewModelFactory
import app.settings.ui.PhotographerSettingsFragment
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.features.photographer_main.views.PhotographerMainActivity
import io.reactivex.disposables.CompositeDisposable
import usecase.SaveUserDataUseCase

class PhotographerMainModule {

    /**
     * Every view model this factory later creates gets the same live data and disposable container
     * made here, because the factory keeps and passes on these references.
     */
    fun provideViewModelFactory(
        schedulersFacade: AppSchedulers,
        saveUserDataUseCase: SaveUserDataUseCase,
        observeFcmTokenUpdatesUseCase: ObserveFcmTokenUpdatesUseCase
    ): PhotographerViewModelFactory {
            // Each factory gets its own new MutableLiveData and CompositeDisposable. Note the
            // order differs from this method's parameters: the token-updates use case comes first.
            return PhotographerViewModelFactory(
                observeFcmTokenUpdatesUseCase,
                saveUserDataUseCase,
                MutableLiveData(),
                schedulersFacade,
                CompositeDisposable()
            )
    }

    fun provideSettingsFragment(): PhotographerSettingsFragment {
        return PhotographerSettingsFragment()
    }

    fun provideMapsFragment(): PhotographerMainMapFragment {
        return PhotographerMainMapFragment()
    }

    /**
     * Taking the activity's support fragment manager means the pager's fragments are managed by
     * the activity itself and not by a parent fragment.
     */
    fun provideFragmentManager(activity: PhotographerMainActivity): FragmentManager {
        return activity.supportFragmentManager
    }

    fun provideGalleryFragment(): PhotographerGalleryFragment {
        return PhotographerGalleryFragment()
    }

    /**
     * The fragments are passed in settings, map, gallery order, which the adapter maps to pages 0,
     * 1 and 2.
     */
    fun providePagerAdapter(
        fragmentManager: FragmentManager,
        photographerSettingsFragment: PhotographerSettingsFragment,
        photographerMapsFragment: PhotographerMainMapFragment,
        photographerGalleryFragment: PhotographerGalleryFragment
    ): PhotographerPagerAdapter {
        return PhotographerPagerAdapter(
            fragmentManager,
            photographerSettingsFragment,
            photographerMapsFragment,
            photographerGalleryFragment
        )
    }
}
