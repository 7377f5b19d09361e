/*
 * Serves the three photographer tabs to a view pager from fragments it is given ready-made. It
 * returns the same instance every time a page is requested.
 */
package app.photographer.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.di.ixrivel.injection.PhotographerGalleryFragment
import app.location.event.PhotographerMainMapFragment
import app.settings.ui.PhotographerSettingsFragment

class PhotographerPagerAdapter(
        fragmentManager: FragmentManager,
        private val photographerSettingsFragment: PhotographerSettingsFragment,
        private val photographerMapsFragment: PhotographerMainMapFragment,
        private val photographerGalleryFragment: PhotographerGalleryFragment
) : FragmentPagerAdapter(fragmentManager) {


    /**
     * Positions 0 to 2 map to settings, map and gallery. Any other position also returns the
     * gallery fragment.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> photographerSettingsFragment
            1 -> photographerMapsFragment
            2 -> photographerGalleryFragment
            else -> photographerGalleryFragment
        }
    }

    /**
     * Fixed at three, matching the positions getItem maps.
     */
    override fun getCount(): Int {
        return 3
    }
}
