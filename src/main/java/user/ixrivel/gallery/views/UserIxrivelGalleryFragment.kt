/*
 * Shows one ixrivel's photos in a staggered grid and lets the user open a photo full screen, pass
 * a chosen set of photos to the parent fragment, or open a link. Dagger injects in onAttach, and
 * onCreate gets the view model. onViewCreated wires the list and clicks, observes the view model's
 * LiveData while the view lives, and starts loading by ixrivelId. renderState sends each emitted
 * IxrivelGalleryState by its type to a show method. The adapter's rows go back to the view model
 * before opening a photo and when the view is destroyed.
 */
package user.ixrivel.gallery.views

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jakewharton.rxbinding2.view.RxView
import com.galrolin.R
import com.galrolin.common.extensions.showMessage
import com.galrolin.common.extensions.showSnackbarOnError
import com.galrolin.common.image.BitmapBlur
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.data.models.rows.UserIxrivelGalleryRow
import com.galrolin.features.user_gallery_full_screen_image.views.startUserGalleryFullScreenActivity
import app.photolist.inject.UserGalleryFragment
import app.gallery.adapter2.PhotoGalleryAdapter
import user.ixrivel.gallery.model.IxrivelGalleryState
import user.ixrivel.gallery.model.state.IxrivelStateType
import app.ixrivel.presentation.IxrivelDetailViewModel
import user.ixrivel.detail.factory.IxrivelDetailViewModelFactory
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_user_ixrivel_gallery.*

class UserIxrivelGalleryFragment : Fragment() {

  companion object {
    /**
     * newInstance stores the id under this key and readArguments reads it back.
     */
    private const val ARG_IXRIVEL_ID = "user_ixrivel_gallery_fragment_arg_key"

    fun newInstance(ixrivelId: String): UserIxrivelGalleryFragment {
      val fragmentArgs = Bundle()
      fragmentArgs.putString(ARG_IXRIVEL_ID, ixrivelId)

      val fragment = UserIxrivelGalleryFragment()
      // Keeps this instance, with ixrivelId and dropboxUrl, across configuration changes,
      // while its view is destroyed and recreated.
      fragment.retainInstance = true
      fragment.arguments = fragmentArgs

      return fragment
    }
  }

  private lateinit var viewModel: IxrivelDetailViewModel

  @Inject
  lateinit var factory: IxrivelDetailViewModelFactory

  @Inject
  lateinit var schedulersFacade: AppSchedulers

  @Inject
  lateinit var staggeredGridLayoutManager: StaggeredGridLayoutManager

  @Inject
  lateinit var adapter: PhotoGalleryAdapter

  private lateinit var ixrivelId: String
  private var dropboxUrl: String? = null

  private fun readArguments() {
    arguments?.let {
      // Fails if the argument is absent, but newInstance always puts it. If arguments is null,
      // ixrivelId stays uninitialised and onViewCreated throws on it.
      ixrivelId = it.getString(ARG_IXRIVEL_ID)!!
    }
  }

  private fun showLoader() {
    loaderView.visibility = View.VISIBLE
  }

  private fun bindActions() {
    adapter.listener = {
      context?.let { context ->
        // The rows go to the view model first, so a selection made on the full-screen photo
        // (MarkPhotoAsSelectedEvent) finds them there and is shown on return.
        viewModel.updateGalleryRows(adapter.getRows())
        context.startActivity(context.startUserGalleryFullScreenActivity(it.photoName, it.photoUrl, it.ixriVelId, it.photoStatus))
      }
    }

    // throttleFirst passes the first click and drops further clicks for 300 ms, so a double tap
    // does not act twice.
    RxView.clicks(cartImageView)
      .throttleFirst(300, TimeUnit.MILLISECONDS)
      .observeOn(schedulersFacade.mainThread())
      .subscribe {
        // For example, 4 selected rows give the message in the else branch, while 3 or 7 continue.
        val selectedImagesCount = adapter.getRows().count { it.isSelected }

        // Proceed only with 3 or 6 to 9 selected photos
        if (selectedImagesCount == 3 || selectedImagesCount in 6..9) {
          val selectedImagesFilenames = ArrayList(adapter.getRows().mapNotNull { if (it.isSelected) it.photoName else null })
          // Captures parentLayout as a bitmap and passes it with the id and names to the parent,
          // which must be a UserGalleryFragment or the cast throws.
          val bitmap = BitmapBlur.captureView(parentLayout)
          (parentFragment as UserGalleryFragment).showEvvoNo(ixrivelId, selectedImagesFilenames, bitmap)
        } else {
          // getQuantityString picks the form of R.plurals.photo that fits the count, and that form
          // is formatted into the message together with the count.
          val quantityString = resources.getQuantityString(R.plurals.photo, selectedImagesCount)
          val message = getString(R.string.user_ixrivel_gallery_not_enough_images_selected_message, selectedImagesCount, quantityString)
          showMessage(message, parentLayout)
        }
      }

    RxView.clicks(dropboxUrlTetxView)
      .throttleFirst(300, TimeUnit.MILLISECONDS)
      .observeOn(schedulersFacade.mainThread())
      .subscribe {
        // The link opens only after showDropboxUrl has stored a non-null URL, and before that a
        // click does nothing.
        if (dropboxUrl != null) {
          startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(dropboxUrl)))
        }
      }
  }

  private fun setupRecyclerView() {
    ixrivelPhotosRecyclerView.layoutManager = staggeredGridLayoutManager
    ixrivelPhotosRecyclerView.adapter = adapter
  }

  private fun initViews() {
    setupRecyclerView()
  }

  override fun onAttach(context: Context) {
    // Injection runs first so that factory and the other @Inject fields are set before onCreate
    // reads factory.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
    readArguments()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Returns the view model already stored for this fragment, or makes one through factory, so
    // repeat calls share one instance.
    viewModel = ViewModelProviders.of(this, factory).get(IxrivelDetailViewModel::class.java)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_user_ixrivel_gallery, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Hands the adapter's current rows, with their selection flags, to the view model so they
    // outlive this view.
    viewModel.updateGalleryRows(adapter.getRows())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initViews()
    bindActions()
    // viewLifecycleOwner ties the observer to the view, so it is removed when the view is
    // destroyed and each new view adds just one.
    viewModel.getDataLiveData().observe(viewLifecycleOwner,
            androidx.lifecycle.Observer { state -> renderState(state) })
    // Runs on every view creation, so a recreated view asks again using the retained ixrivelId.
    viewModel.loadIxrivel(ixrivelId)
  }

  private fun showTitle(photographerName: String?) {
    titleTextView.text = getString(R.string.user_ixrivel_gallery_fragment_title, photographerName)
  }

  private fun renderState(galleryState: IxrivelGalleryState) {
    when(galleryState.state) {
      IxrivelStateType.LOADING -> showLoader()
      IxrivelStateType.ON_ERROR -> showError(galleryState.error)
      IxrivelStateType.ON_SUCCESS -> showPhotos(galleryState.rows)
      IxrivelStateType.ON_PHOTOGRAPHER_NAME_UPDATED -> showTitle(galleryState.photographerName)
      IxrivelStateType.ON_VIEW_DESTROYED -> {
        showTitle(galleryState.photographerName)
        showPhotos(galleryState.rows)
        showDropboxUrl(galleryState.dropboxUrl)
      }
      IxrivelStateType.ON_DROPBOX_URL_UPDATED -> showDropboxUrl(galleryState.dropboxUrl)
    }
  }

  private fun showError(error: Throwable?) {
    loaderView.visibility = View.GONE
    showSnackbarOnError(error, parentLayout)
  }

  private fun showPhotos(rows: List<UserIxrivelGalleryRow>?) {
    loaderView.visibility = View.GONE
    // A null list only hides the loader and leaves the adapter's rows as they were.
    rows?.let {
      adapter.setRows(rows)
    }
  }

  private fun showDropboxUrl(dropboxUrl: String?) {
    // A null URL leaves the stored dropboxUrl and the text view unchanged.
    if (dropboxUrl != null) {
      this.dropboxUrl = dropboxUrl
      dropboxUrlTetxView.isEnabled = true
      // The bitwise or adds the underline flag and keeps the paint flags already set.
      dropboxUrlTetxView.paintFlags = dropboxUrlTetxView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
      dropboxUrlTetxView.text = "Full quality images are here: $dropboxUrl"
    }
  }
}
