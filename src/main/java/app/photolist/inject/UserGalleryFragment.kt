/*
 * Shows the user's gallery as a list of photosession rows and opens detail screens in a child
 * placeholder. Dagger fills the injected fields in onAttach. onCreate then builds the
 * GalleryViewModel, observes its state and asks it to refresh, and renderState turns each state
 * into the loader, an error snackbar or the rows. onViewCreated wires the title, the RecyclerView
 * and the row click listener, and onDestroyView detaches the injected layout manager.
 */
package app.photolist.inject

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.gallery.adapter.GalleryRowAdapter
import app.gallery.state.GalleryState
import gallery.state.GalleryLoadState
import app.gallery.viewmodel.GalleryViewModel
import app.gallery.viewmodel.factory.GalleryViewModelFactory
import app.evvono.ui.EvvoNoFragment
import user.ixrivel.gallery.views.UserIxrivelGalleryFragment
import com.galrolin.R
import com.galrolin.common.extensions.showSnackbarOnError
import com.galrolin.data.models.rows.UserMainGalleryRecyclerViewRow
import dagger.android.support.AndroidSupportInjection
import java.io.ByteArrayOutputStream
import java.util.ArrayList
import javax.inject.Inject

class UserGalleryFragment : Fragment() {

    private lateinit var viewModel: GalleryViewModel

    /**
     * These fields are set in onAttach, so none of them may be read before the fragment is
     * attached.
     */
    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager
    @Inject
    lateinit var factory: GalleryViewModelFactory
    @Inject
    lateinit var adapter: GalleryRowAdapter



    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that factory and the other fields are ready when
        // onCreate reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProviders scopes the model to this fragment, so a fragment recreated after a
        // configuration change gets the same instance back, and the refresh below runs again
        // against it.
        viewModel = ViewModelProviders.of(this, factory)
                .get(GalleryViewModel::class.java)


        // With the fragment as owner, states are delivered only while it is at least started,
        // which comes after onViewCreated has built the views that renderState looks up.
        viewModel.data.observe(this, Observer { state -> renderState(state) })

        viewModel.refresh()
    }


    /**
     * Only LOADING shows the loader; showError and showPhotosessions hide it again.
     */
    private fun showLoader() {
        requireView().findViewById<View>(ResourceIds.loaderView).visibility = View.VISIBLE
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_user_gallery, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTitle()
        setupIxriVelSelection()
    }

    private fun setupIxriVelSelection() {
        // Each clicked row opens its ixrivel gallery in the placeholder. addToBackStack lets
        // back return to this list.
        adapter.listener = {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.userMainGalleryFragmentPlaceholder, UserIxrivelGalleryFragment.newInstance(it))
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(ResourceIds.galleryRecyclerView).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(ResourceIds.galleryRecyclerView).adapter = adapter
    }

    private fun setupTitle() {
        // Sets the title inside the included title layout, then wires the list, so the
        // RecyclerView is set up whenever the title is.
        requireView().findViewById<View>(ResourceIds.userGalleryTitleLayout).findViewById<TextView>(ResourceIds.titleTextView).text = getString(R.string.user_main_gallery_fragment_title)

        setupRecyclerView()
    }

    /**
     * Opens the order screen for one ixrivel, handing the background over as JPEG bytes
     * instead of a Bitmap.
     */
    fun showEvvoNo(ixrivelId: String, namesOfPhotos: ArrayList<String>, background: Bitmap) {
        // Unlike the replace used for row clicks, add keeps whatever is already in the placeholder
        // underneath the new screen, and the back stack entry lets back remove it.
        val fragmentTransaction = childFragmentManager.beginTransaction()
        val out = ByteArrayOutputStream()
        // Low-quality JPEG of the background, handed to the order screen as bytes
        background.compress(Bitmap.CompressFormat.JPEG, 10, out)

        val byteArray = out.toByteArray()
        fragmentTransaction.add(R.id.userMainGalleryFragmentPlaceholder, EvvoNoFragment.newInstance(ixrivelId, namesOfPhotos, byteArray))
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }
    
    
    private fun renderState(state: GalleryState){
        // Each of the three load states maps to one view update, and a state's error or list is
        // read only in its own branch.
        when (state.state){
            GalleryLoadState.LOADING -> showLoader()
            GalleryLoadState.ON_ERROR -> showError(state.error)
            GalleryLoadState.ON_PHOTOSESSIONS_UPDATED -> showPhotosessions(state.photosessions)
        }
    }

    private fun showError(e: Throwable?){
        requireView().findViewById<View>(ResourceIds.loaderView).visibility = View.GONE
        showSnackbarOnError(e, requireView().findViewById<ConstraintLayout>(ResourceIds.parentLayout))
    }

    private fun showPhotosessions(photosessions: ArrayList<UserMainGalleryRecyclerViewRow>?){
        requireView().findViewById<View>(ResourceIds.loaderView).visibility = View.GONE

        // A null list only hides the loader and leaves the empty-state text and the rows as they
        // were.
        photosessions?.let {
            // The no-photosessions text shows only when there are no rows.
            if (photosessions.isNotEmpty()) {
                // INVISIBLE rather than GONE keeps the text's space in the layout.
                requireView().findViewById<TextView>(ResourceIds.noPhotosessionsTextview).visibility = View.INVISIBLE
            } else {
                requireView().findViewById<TextView>(ResourceIds.noPhotosessionsTextview).visibility = View.VISIBLE
            }
            adapter.updateRows(photosessions)
        }
    }

    override fun onDestroyView() {
        // The injected layout manager outlives this view: free it for the next view's list.
        requireView().findViewById<RecyclerView>(ResourceIds.galleryRecyclerView).layoutManager = null
        super.onDestroyView()

    }
}
