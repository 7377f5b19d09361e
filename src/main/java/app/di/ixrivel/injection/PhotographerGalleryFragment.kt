/*
 * Shows a photographer's gallery list and renders the load state of a view model. Dagger injection
 * in onAttach supplies the factory, layout manager and row adapter. onCreate then builds the view
 * model, observes its state and starts the load. onViewCreated wires the title, the list and the
 * row clicks. Each state change toggles the loader and then either shows a snackbar or hands the
 * rows to the adapter.
 */
package app.di.ixrivel.injection

import android.content.Context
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
import app.gallery.injection.IxriVelGalleryFragment
import photographer.gallery.adapter.GalleryRowAdapter
import app.photographer.gallery.state.PhotographerGalleryState
import app.photographer.gallery.state.type.LoadState
import app.photographer.gallery.viewmodel.PhotographerGalleryViewModel
import app.photographer.gallery.viewmodel.factory.PhotographerGalleryViewModelFactory
import app.resources.ResourceIds
import com.galrolin.R
import com.galrolin.common.extensions.showSnackbarOnError
import com.galrolin.data.models.rows.UserMainGalleryRecyclerViewRow
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PhotographerGalleryFragment : Fragment() {

    private lateinit var viewModel: PhotographerGalleryViewModel

    @Inject
    lateinit var factory: PhotographerGalleryViewModelFactory

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var adapter: GalleryRowAdapter

    private fun showLoader() = requireView().findViewById<View>(ResourceIds.loaderView).apply { visibility = View.VISIBLE }

    private fun bindAdapter() = adapter.run {
        // Each click replaces whatever fills the placeholder with a gallery built from the clicked
        // row's value, and the back-stack entry lets Back return to the list.
        onRowClickListener = {
            childFragmentManager.beginTransaction()
                .replace(R.id.photographerMainGalleryFragmentPlaceholder,
                    IxriVelGalleryFragment.newInstance(it))
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * The qualified this is needed because inside run the name adapter refers to the
     * RecyclerView's own property, not the injected one.
     */
    private fun setupRecyclerView() = requireView().findViewById<RecyclerView>(ResourceIds.galleryRecyclerView).run {
        layoutManager = linearLayoutManager
        adapter = this@PhotographerGalleryFragment.adapter
    }

    private fun setupTitle() = requireView().findViewById<View>(ResourceIds.photographerGalleryTitleLayout)
        .findViewById<TextView>(ResourceIds.titleTextView).apply {
            text = getString(R.string.photographer_main_gallery_fragment_title)
            // The list is attached here as part of title setup, so onViewCreated never calls
            // setupRecyclerView directly.
            setupRecyclerView()
        }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are filled before onCreate
        // reads factory.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, factory).get(
            PhotographerGalleryViewModel::class.java
        )
        // LiveData delivers only while the fragment is at least started, which comes after
        // onViewCreated, so renderState can rely on requireView.
        viewModel.getState().observe(this,
            Observer<PhotographerGalleryState> { state ->
                renderState(state)
            })
        // Runs once per fragment instance, because recreating only the view does not repeat
        // onCreate.
        viewModel.loadPhotoSessions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_photographer_main_gallery, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTitle()
        bindAdapter()
    }


    /**
     * Used as an expression, the when must cover every LoadState value, so a new value needs a new
     * branch.
     */
    private fun renderState(state: PhotographerGalleryState) =
        when (state.loadState) {
            LoadState.LOADING -> showLoader()
            LoadState.ON_ERROR -> showError(state.error)
            LoadState.ON_PHOTOSESSIONS_UPDATED -> showSessions(state.sessions)
        }

    /**
     * Hides the loader, then shows the possibly null error in a snackbar anchored to the parent
     * layout.
     */
    private fun showError(error: Throwable?) =
        requireView().findViewById<View>(ResourceIds.loaderView).apply { visibility = View.GONE }
            .also {
                showSnackbarOnError(
                    error,
                    requireView().findViewById<ConstraintLayout>(ResourceIds.parentLayout)
                )
            }

    /**
     * Null sessions only hide the loader. An empty list shows the no-sessions text and still
     * passes the empty list to the adapter, clearing old rows. A non-empty list hides the text
     * with INVISIBLE, which keeps its layout space.
     */
    private fun showSessions(sessions: ArrayList<UserMainGalleryRecyclerViewRow>?) =
        requireView().findViewById<View>(ResourceIds.loaderView).apply { visibility = View.GONE }
            .also {
                sessions?.apply {
                    if (isEmpty()) {
                        requireView().findViewById<TextView>(ResourceIds.noPhotosessionsTextview).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<TextView>(ResourceIds.noPhotosessionsTextview).visibility =
                            View.INVISIBLE
                    }
                    adapter.updateRows(this)
                }
            }

    override fun onDestroyView() {
        // The injected layout manager outlives this view: free it for the next view's list.
        requireView().findViewById<RecyclerView>(ResourceIds.galleryRecyclerView).layoutManager = null
        super.onDestroyView()
    }


}
