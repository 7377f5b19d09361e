/*
 * Serves three fixed fragments to a view pager, choosing by position. The instances are injected
 * once, so getItem returns the same object each time for a given position.
 */
package app.main.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.photolist.inject.UserGalleryFragment
import app.photographer.ui.UserSettingsFragment
import app.ixrivel.dialog.UserMapsFragment

class MainPagerAdapter(
    fragmentManager: FragmentManager,
    private val settingsFragment: UserSettingsFragment,
    private val mapsFragment: UserMapsFragment,
    private val galleryFragment: UserGalleryFragment) : FragmentPagerAdapter(fragmentManager)  {
    override fun getItem(position: Int): Fragment =
        when (position) {
            // Position 0 maps to settings and 1 to maps. Every other position, including 2 and any
            // out-of-range value, falls through to the gallery.
            0 -> settingsFragment
            1 -> mapsFragment
            else -> galleryFragment
        }

    /**
     * Must match the number of branches in getItem above.
     */
    override fun getCount(): Int =  3
}
