/*
 * Hosts the photographer's main screen: a ViewPager filled by the injected
 * PhotographerPagerAdapter and a three-tab bottom bar kept in step with it. Choosing a tab moves
 * the pager, and a page change moves the tab; both start at index 1, and the tab order makes 0
 * settings, 1 camera and 2 gallery. The activity also hands out fragment injection and creates the
 * PhotographerViewModel to observe the FCM token. Back presses pop the current page fragment's
 * child back stack, or else send the user to the home screen without closing the activity.
 */
package com.galrolin.features.photographer_main.views

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.galrolin.R
import com.galrolin.common.extensions.fetchColor
import app.di.ixrivel.injection.PhotographerGalleryFragment
import app.location.event.PhotographerMainMapFragment
import app.photographer.pager.PhotographerPagerAdapter
import app.photographer.viewmodel.PhotographerViewModel
import app.photographer.viewmodel.factory.PhotographerViewModelFactory
import app.resources.ResourceIds
import app.settings.ui.PhotographerSettingsFragment
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * HasSupportFragmentInjector lets support fragments inside this activity get their dependencies
 * from fragmentInjector.
 */
class PhotographerMainActivity : AppCompatActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var factory: PhotographerViewModelFactory

    @Inject
    lateinit var photographerMainPagerAdapter: PhotographerPagerAdapter

    /**
     * Assigned in initViewModel during onCreate; reading it before then throws.
     */
    private lateinit var viewModel: PhotographerViewModel


    private fun setCurrentPage(pageNumber: Int) {
        findViewById<ViewPager>(ResourceIds.viewPager).currentItem = pageNumber
    }


    /**
     * The order of addItem calls fixes tab indexes 0, 1, 2, which must match the pager's page
     * order and the page numbers checked in onBackPressed.
     */
    private fun addNavigationItems() {

        val settingsItem = AHBottomNavigationItem("", R.drawable.ic_settings)
        val cameraItem = AHBottomNavigationItem("", R.drawable.ic_photo)
        val galleryItem = AHBottomNavigationItem("", R.drawable.ic_gallery)

        findViewById<AHBottomNavigation>(ResourceIds.bottomNavBar).addItem(settingsItem)
        findViewById<AHBottomNavigation>(ResourceIds.bottomNavBar).addItem(cameraItem)
        findViewById<AHBottomNavigation>(ResourceIds.bottomNavBar).addItem(galleryItem)
    }


    private fun setupTabListener() {
        // wasSelected is true when the tapped tab is already selected, so the page is only changed
        // for a different tab; the lambda returns true in every case.
        findViewById<AHBottomNavigation>(ResourceIds.bottomNavBar).setOnTabSelectedListener { position, wasSelected ->

            if (!wasSelected) {
                setCurrentPage(position)
            }
            true
        }
    }


    private fun setupNavigation() {
        addNavigationItems()
        styleBottomNavigation()
        // Items must already be added; index 1 matches the pager's starting page set in
        // setupViewPager.
        findViewById<AHBottomNavigation>(ResourceIds.bottomNavBar).currentItem = 1
        setupTabListener()
    }


    private fun initViews() {
        // The pager is set up before the navigation, so its first page is already 1 when the tab
        // listener is attached.
        setupViewPager()
        setupNavigation()
    }




    /**
     * ViewModelProviders keeps the same view model instance for this activity across configuration
     * changes.
     */
    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this, factory)
            .get(PhotographerViewModel::class.java)
    }


    private fun setupViewPager() {
        findViewById<ViewPager>(ResourceIds.viewPager).adapter = photographerMainPagerAdapter

        findViewById<ViewPager>(ResourceIds.viewPager).currentItem = 1

        findViewById<ViewPager>(ResourceIds.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {


            override fun onPageScrollStateChanged(state: Int) = Unit


            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) = Unit

            // Swiping between pages moves the highlighted tab to the same index.
            override fun onPageSelected(position: Int) {
                findViewById<AHBottomNavigation>(ResourceIds.bottomNavBar).currentItem = position
            }

        })

        // A limit of 3 keeps all three page fragments alive, so each keeps its child back stack
        // and stays in supportFragmentManager.fragments for onBackPressed.
        findViewById<ViewPager>(ResourceIds.viewPager).offscreenPageLimit = 3
    }


    private fun styleBottomNavigation() {
        findViewById<AHBottomNavigation>(ResourceIds.bottomNavBar).setTitleState(AHBottomNavigation.TitleState.ALWAYS_HIDE)
        findViewById<AHBottomNavigation>(ResourceIds.bottomNavBar).defaultBackgroundColor = fetchColor(android.R.color.transparent)
        findViewById<AHBottomNavigation>(ResourceIds.bottomNavBar).accentColor = fetchColor(R.color.colorPrimaryDark)
        findViewById<AHBottomNavigation>(ResourceIds.bottomNavBar).inactiveColor = fetchColor(R.color.colorAccent)

    }


    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }


    // Pops the child back stack of the current page's fragment, otherwise goes to the home screen
    override fun onBackPressed() {
        // Set to true only when a child back stack entry is popped.
        var isPressConsumed = false
        val fragmentManager = supportFragmentManager
        val viewPagerPageNumber = findViewById<ViewPager>(ResourceIds.viewPager).currentItem

        // Finds the page fragment whose type matches the current page: map on 1, gallery on 2,
        // settings on 0.
        for (fragment in fragmentManager.fragments) {
            if (((fragment is PhotographerMainMapFragment) && (viewPagerPageNumber == 1)) ||
                ((fragment is PhotographerGalleryFragment) && (viewPagerPageNumber == 2)) ||
                ((fragment is PhotographerSettingsFragment) && (viewPagerPageNumber == 0))) {

                val childFm = fragment.childFragmentManager
                // Only pops when the fragment's child back stack has an entry; break stops after
                // the first pop.
                if (childFm.backStackEntryCount > 0) {
                    isPressConsumed = true
                    childFm.popBackStackImmediate()
                    break
                }
            }
        }
        // Starting the home intent puts the task in the background; super.onBackPressed is never
        // called, so the activity is not finished here.
        if (!isPressConsumed) {
            val homeIntent = Intent(Intent.ACTION_MAIN)
            homeIntent.addCategory(Intent.CATEGORY_HOME)
            startActivity(homeIntent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photographer_main)
        initViews()
        initViewModel()
        // Runs after initViewModel, which assigns viewModel.
        viewModel.observeFcmToken()
    }
}
