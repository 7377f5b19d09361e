/*
 * Hosts a pager kept in step with a three-item bottom bar, and watches the location state of an
 * FCM token view model. onCreate injects its fields before super.onCreate, inflates the layout,
 * wires the pager and the bar, and then subscribes to the view model. Choosing a tab moves the
 * pager, and swiping the pager selects the tab, so indices 0, 1 and 2 must mean the same page in
 * both. Back first pops the child back stack of the fragment on the visible page, and otherwise
 * sends the user to the home screen.
 */
package com.galrolin.features.user_main.views

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.resources.ResourceIds
import app.photolist.inject.UserGalleryFragment
import app.ixrivel.dialog.UserMapsFragment
import app.photographer.ui.UserSettingsFragment
import app.main.pager.MainPagerAdapter
import app.location.state.LocationStateHolder
import app.location.event2.LocationEvent
import app.fcm.viewmodel.FcmTokenViewModel
import app.fcm.viewmodel.factory.FcmTokenViewModelFactory
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.galrolin.R
import com.galrolin.common.extensions.fetchColor
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class UserMainActivity : AppCompatActivity(),
    HasSupportFragmentInjector {

    private lateinit var viewModel: FcmTokenViewModel

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var factory: FcmTokenViewModelFactory

    @Inject
    lateinit var userMainPagerAdapter: MainPagerAdapter

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    /**
     * Checks every attached fragment. It acts only on the one whose type matches the visible
     * position: settings at 0, maps at 1 and gallery at 2. For example, if the pager shows 1 and
     * the UserMapsFragment has two child entries, one entry is popped. With zero entries, control
     * falls through to the home intent.
     */
    override fun onBackPressed() {
        val fragmentManager = this.supportFragmentManager

        val currentPosition = findViewById<ViewPager>(ResourceIds.viewPager).currentItem

        for (fragment in fragmentManager.fragments) {
            // && binds tighter than ||, so each fragment type is tested only against its own
            // position.
            if (fragment is UserMapsFragment && currentPosition == 1 || fragment is UserGalleryFragment && currentPosition == 2
                || fragment is UserSettingsFragment && currentPosition == 0) {
                fragment.run {
                    val childFragManager = childFragmentManager
                    if (childFragManager.backStackEntryCount > 0) {
                        childFragManager.popBackStack()
                        // Returning after a single pop keeps the home intent from also being
                        // launched.
                        return
                    }
                }
            }
        }
        // super.onBackPressed is never called, so back never finishes this activity. It only moves
        // the task behind the home screen.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so that the factory, the adapter and
        // fragmentInjector are set before restored fragments attach and ask for their injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_main)
        // The views are looked up by id, so this must follow setContentView.
        setupViews()
        viewModel = ViewModelProviders.of(this, factory).get(FcmTokenViewModel::class.java)
        with(viewModel) {
            // The observer is bound to this activity as its lifecycle owner.
            data.observe(this@UserMainActivity, Observer<LocationStateHolder> {
                handleState(it)
            })
            observeTokenUpdates()
        }
    }

    private fun handleState(state: LocationStateHolder) {
        // A state with no event is ignored.
        when(state.event) {
            LocationEvent.ON_LOCATION_ENABLED -> onLocationEnabled()
            LocationEvent.ON_USER_DENIED_LOCATION_PERMISSION -> onLocationPermissionDenied()
            LocationEvent.ON_NEVER_ASK_AGAIN_SELECTED_FOR_LOCATION -> onNeverAskAgainForLocation()
            null -> { }
        }
    }

    private fun onLocationEnabled() {
    }

    private fun onLocationPermissionDenied() {
    }

    private fun onNeverAskAgainForLocation() {
    }

    private fun setupViews() {
        setupViewPager()
        setupBottomNav()
    }

    /**
     * Items must exist before setCurrentItem(1) can select index 1. The listener is attached last,
     * so this first selection is made before any listener exists.
     */
    private fun setupBottomNav() {
        addBottomNavItems()
        styleBottomNav()
        findViewById<AHBottomNavigation>(ResourceIds.bottomNavBar).setCurrentItem(1)
        setupTabListener()
    }

    private fun styleBottomNav() {
        findViewById<AHBottomNavigation>(ResourceIds.bottomNavBar).titleState = AHBottomNavigation.TitleState.ALWAYS_HIDE
        findViewById<AHBottomNavigation>(ResourceIds.bottomNavBar).defaultBackgroundColor =
                fetchColor(android.R.color.transparent)
        findViewById<AHBottomNavigation>(ResourceIds.bottomNavBar).accentColor =
                fetchColor(R.color.colorPrimaryDark)
        findViewById<AHBottomNavigation>(ResourceIds.bottomNavBar).inactiveColor =
                fetchColor(R.color.colorAccent)
    }

    /**
     * Adding settings, photo and gallery in that order fixes them at indices 0, 1 and 2. These are
     * the positions onBackPressed expects. Titles are empty, and styleBottomNav hides them anyway.
     */
    private fun addBottomNavItems() {
        val settingsItem =
            AHBottomNavigationItem(
                "",
                R.drawable.ic_settings
            )
        val photoItem =
            AHBottomNavigationItem(
                "",
                R.drawable.ic_photo
            )
        val galleryItem =
            AHBottomNavigationItem(
                "",
                R.drawable.ic_gallery
            )
        findViewById<AHBottomNavigation>(ResourceIds.bottomNavBar).addItem(settingsItem)
        findViewById<AHBottomNavigation>(ResourceIds.bottomNavBar).addItem(photoItem)
        findViewById<AHBottomNavigation>(ResourceIds.bottomNavBar).addItem(galleryItem)
    }

    private fun setupTabListener() {
        // Re-tapping the tab that is already selected does nothing. Returning true accepts the
        // selection.
        findViewById<AHBottomNavigation>(ResourceIds.bottomNavBar).setOnTabSelectedListener { position, wasSelected ->
            if (!wasSelected) showPage(position)
            true
        }
    }

    private fun showPage(position: Int) {
        findViewById<ViewPager>(ResourceIds.viewPager).currentItem = position
    }

    private fun setupViewPager() {
        findViewById<ViewPager>(ResourceIds.viewPager).adapter = userMainPagerAdapter
        // Starts on page 1, which matches the bar item that setupBottomNav selects first.
        findViewById<ViewPager>(ResourceIds.viewPager).currentItem = 1
        findViewById<ViewPager>(ResourceIds.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Mirrors a swipe onto the bar so that the highlighted tab follows the page.
            override fun onPageSelected(position: Int) {
                findViewById<AHBottomNavigation>(ResourceIds.bottomNavBar).setCurrentItem(
                    position
                )
            }

            override fun onPageScrollStateChanged(position: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
        // Keeps up to three pages on each side of the current one alive. Pages left by a tab
        // switch keep their fragments and child back stacks.
        findViewById<ViewPager>(ResourceIds.viewPager).offscreenPageLimit = 3
    }
}
