/*
 * Shows a staggered grid of gallery photos for the id passed in its arguments, with a title and a
 * loader, all driven by states from a GalleryViewModel. onAttach injects the fields and reads the
 * id, then onCreate builds the view model through the injected factory. onStart wires the recycler
 * and the click listener, subscribes to the state LiveData and only then calls openIxrivel. onStop
 * undoes the subscription and the layout-manager binding, and onDestroyView hands the adapter's
 * rows back to the view model. renderState turns each status into loader, error, title or photo
 * updates, and a clicked row opens a full-screen activity for its photo URL.
 */
package app.gallery.injection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ixrivel.gallery.adapter.GalleryAdapter
import app.ixrivel.gallery.state.IxriVelGalleryState
import app.ixrivel.gallery.state.status.LoadStatus
import app.gallery.switchmap.GalleryViewModel
import app.ixrivel.gallery.viewmodel.IxriVelGalleryViewModelFactory
import com.galrolin.R
import com.galrolin.common.extensions.showSnackbarOnError
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.data.models.rows.UserIxrivelGalleryRow
import com.galrolin.features.photographer_gallery_full_screen_image.views.startPhotographerGalleryFullScreenActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_photographer_ixrivel_gallery.*

class IxriVelGalleryFragment : Fragment() {

    // ViewModelProviders keeps the GalleryViewModel for this fragment across configuration
    // changes, so this factory's create runs only when no instance exists yet.
    @Inject
    lateinit var factory: IxriVelGalleryViewModelFactory

    @Inject
    lateinit var schedulersFacade: AppSchedulers

    // The same injected instance is attached again on every onStart, which is why onStop detaches
    // it: a layout manager can belong to only one RecyclerView at a time.
    @Inject
    lateinit var staggeredGridLayoutManager: StaggeredGridLayoutManager

    @Inject
    lateinit var adapter: GalleryAdapter

    private lateinit var ixrivelId: String
    private lateinit var viewModel: GalleryViewModel

    private fun readArguments() {
        arguments?.let {
            // A bundle without this key throws here. With no arguments at all, ixrivelId
            // stays uninitialized and onStart fails on first access.
            ixrivelId = it.getString("photographer_ixrivel_gallery_fragment_arg_key") ?: throw NullPointerException()
        }
    }

    private fun showLoader() {
        loaderView.visibility = View.VISIBLE
    }

    private fun bindItemClicks() {
        // Assigning the listener replaces the previous one, so repeated onStart calls leave a
        // single handler.
        adapter.listener = { row ->
            context?.let {
                it.startActivity(it.startPhotographerGalleryFullScreenActivity(
                        photoUrl = row.photoUrl))
            }
        }
    }

    private fun setUpRecyclerView() {
        ixrivelPhotosRecyclerView.layoutManager = staggeredGridLayoutManager
        ixrivelPhotosRecyclerView.adapter = adapter
    }

    private fun setUpViews() {
        setUpRecyclerView()
    }

    override fun onAttach(context: Context) {
        // Injection must finish before onCreate reads factory and before onStart uses the adapter
        // and the layout manager.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        readArguments()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, factory).get(GalleryViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_photographer_ixrivel_gallery, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Gives the view model the rows the adapter currently shows. The ON_VIEW_DESTROYED branch
        // of renderState redraws both title and photos from a state that carries them.
        viewModel.onViewDestroyed(adapter.rows)
    }

    override fun onStart() {
        super.onStart()
        setUpViews()
        bindItemClicks()
        // The fragment itself is the lifecycle owner, so onStop removes the observer by hand;
        // without that, each restart would add another observer and render every state more than
        // once.
        viewModel.observeGalleryState().observe(this, Observer { renderState(it) })
        // Called after observing, so the states this call produces reach renderState.
        viewModel.openIxrivel(ixrivelId)
    }

    override fun onStop() {
        super.onStop()
        viewModel.observeGalleryState().removeObservers(this)
        // Frees the shared layout manager for the next onStart.
        ixrivelPhotosRecyclerView.layoutManager = null
    }

    private fun renderState(state: IxriVelGalleryState) {
        when (state.status) {
            // Only LOADING shows the loader; every other branch hides it through showError or
            // showPhotos.
            LoadStatus.LOADING -> showLoader()
            LoadStatus.ON_ERROR -> showError(state.error)
            LoadStatus.ON_SUCCESS -> {
                // A restored success also carries the user name for the title.
                state.userName?.let { showTitle(it) }
                showPhotos(state.photos)
            }
            LoadStatus.ON_USER_NAME_UPDATED -> showTitle(state.userName)
            LoadStatus.ON_VIEW_DESTROYED -> {
                showTitle(state.userName)
                showPhotos(state.photos)
            }
        }
    }

    private fun showError(error: Throwable?) {
        loaderView.visibility = View.GONE
        showSnackbarOnError(e = error)
    }

    private fun showPhotos(rows: List<UserIxrivelGalleryRow>?) {
        loaderView.visibility = View.GONE
        // With null rows the adapter keeps its current content, but the loader is still hidden.
        rows?.let { adapter.updateRows(rows = it) }
    }

    private fun showTitle(title: String?) {
        // The user name goes in as the format argument of the title string resource.
        titleTextView.text = getString(R.string.user_ixrivel_gallery_fragment_title, title)
    }

    companion object Factory {
        fun newInstance(ixrivelId: String): IxriVelGalleryFragment {
            val args = Bundle()
            // The key must match the one readArguments reads, or the fragment fails when it
            // attaches.
            args.putString("photographer_ixrivel_gallery_fragment_arg_key", ixrivelId)
            val fragment = IxriVelGalleryFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
