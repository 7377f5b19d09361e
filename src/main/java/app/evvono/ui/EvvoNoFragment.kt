/*
 * Order screen for photos from one session: it reads the session id, photo names and a background
 * image from its arguments, and places the order through EvvoNoViewModel on a button tap. States
 * from the view model's LiveData are observed between onStart and onStop and drive the loader, the
 * success Snackbar and the error display. Injection and argument reading happen in onAttach, and
 * views are wired once onViewCreated has a view.
 */
package app.evvono.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.evvono.presentation.EvvoNoViewModel
import app.evvono.presentation.factory.EvvoNoViewModelFactory
import app.evvono.state.EvvoNoState
import app.evvono.state.status.EvvoNoStatus
import app.resources.ResourceIds
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.view.RxView
import com.galrolin.R
import com.galrolin.common.extensions.showSnackbarOnError
import com.galrolin.common.image.BitmapBlur
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.features.user_main.views.UserMainActivity
import dagger.android.support.AndroidSupportInjection
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class EvvoNoFragment : Fragment() {

    companion object {

        /**
         * newInstance writes these keys and readArguments reads them back, so both must use the
         * same constants.
         */
        private const val ARG_BACKGROUND = "user_order_photos_background_fragment_arg_key"
        private const val ARG_IXRIVEL_ID = "user_order_photos_ixrivel_id_fragment_arg_key"
        private const val ARG_NAMES_OF_PHOTOS = "user_order_photos_names_of_photos_fragment_arg_key"

        /**
         * Builds the fragment with all three arguments that readArguments requires.
         */
        fun newInstance(
            ixrivelId: String,
            namesOfPhotos: ArrayList<String>,
            backgroundByteArray: ByteArray
        ) = EvvoNoFragment().apply {
            val args = Bundle()
            args.putByteArray(ARG_BACKGROUND, backgroundByteArray)
            args.putString(ARG_IXRIVEL_ID, ixrivelId)
            args.putStringArrayList(ARG_NAMES_OF_PHOTOS, namesOfPhotos)
            arguments = args
        }
    }

    @Inject
    lateinit var viewModelFactory: EvvoNoViewModelFactory
    @Inject
    lateinit var schedulersFacade: AppSchedulers
    /**
     * Assigned in onCreate; ViewModelProviders returns the same instance for this fragment for as
     * long as its ViewModelStore keeps it.
     */
    private lateinit var viewModel: EvvoNoViewModel
    private lateinit var ixrivelId: String
    private lateinit var namesOfPhotos: ArrayList<String>
    private lateinit var background: Bitmap

    /**
     * Injection comes before super.onAttach, the order dagger.android expects for fragments.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // Arguments are read here so ixrivelId, namesOfPhotos and background are set before
        // setupViews and the click handlers use them.
        readArguments()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(EvvoNoViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_order_photos, container, false)
    }

    /**
     * LiveData sends a newly added observer its latest value, so each onStart replays the last
     * state; after a finished order, returning to the screen shows the success Snackbar again.
     */
    override fun onStart() {
        super.onStart()
        viewModel.data.observe(this, Observer(::handleState))
    }

    /**
     * Removes every observer owned by this fragment, pairing with onStart so states are not
     * handled while the fragment is stopped.
     */
    override fun onStop() {
        super.onStop()
        viewModel.data.removeObservers(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindClicks()
    }

    /**
     * Each !! throws if its key is missing; if arguments is null, no field is assigned and the
     * lateinit fields stay unset.
     */
    private fun readArguments() {
        arguments?.also { args ->
            ixrivelId = args.getString(ARG_IXRIVEL_ID)!!
            namesOfPhotos =
                args.getStringArrayList(ARG_NAMES_OF_PHOTOS)!!
            val backgroundByteArray =
                args.getByteArray(ARG_BACKGROUND)!!
            // Decodes the whole array, from offset 0 for its full length, into the bitmap that
            // setupViews blurs.
            background = BitmapFactory.decodeByteArray(
                backgroundByteArray,
                0,
                backgroundByteArray.size
            )
        }
    }

    private fun handleState(state: EvvoNoState) {
        when (state.state) {
            EvvoNoStatus.LOADING -> showLoader()
            // error is non-null here, since only EvvoNoState.error builds ON_ERROR.
            EvvoNoStatus.ON_ERROR -> showError(state.error)
            EvvoNoStatus.ON_SUCCESS -> showOrderSuccess()
        }
    }

    private fun showLoader() {
        requireView().findViewById<View>(ResourceIds.loaderView).visibility = View.VISIBLE
    }

    private fun showOrderSuccess() {
        requireView().findViewById<View>(ResourceIds.loaderView).visibility = View.GONE
        Snackbar.make(
            requireView().findViewById(ResourceIds.parentLayout),
            getString(R.string.user_ixrivel_gallery_fragment_order_photos_success_message),
            Snackbar.LENGTH_LONG
        ).show()
        // Disabling the button after success stops further taps from placing the same order again
        // while this view exists.
        requireView().findViewById<Button>(ResourceIds.evvoNoButton).isEnabled = false
    }

    private fun showError(error: Throwable?) {
        requireView().findViewById<View>(ResourceIds.loaderView).visibility = View.GONE
        showSnackbarOnError(
            error,
            requireView().findViewById(ResourceIds.parentLayout)
        )
    }

    /**
     * throttleFirst passes the first click in each 300 ms window and drops the rest; taps at 0,
     * 100 and 350 ms start orders at 0 and 350 ms.
     */
    private fun bindClicks() {
        RxView.clicks(requireView().findViewById<Button>(ResourceIds.evvoNoButton))
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .observeOn(schedulersFacade.mainThread())
            .subscribe {
                viewModel.evvoNo(ixrivelId, namesOfPhotos)
            }
        RxView.clicks(requireView().findViewById<TextView>(ResourceIds.contactOnInstagramTextView))
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .observeOn(schedulersFacade.mainThread())
            .subscribe {
                // context!! throws if the fragment is detached when the click arrives.
                context!!.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/example_photo_studio"))
                )
            }
    }

    private fun setupViews() {
        requireView().findViewById<TextView>(ResourceIds.contactOnInstagramTextView).apply {
            // OR-ing keeps the TextView's existing paint flags and adds underlining.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        // More than three photos costs 30, otherwise 20: 4 photos give 30 and 3 give 20. The count
        // and price fill the button's format string.
        val price = if (namesOfPhotos.size > 3) 30 else 20
        requireView().findViewById<Button>(ResourceIds.evvoNoButton).text =
            getString(
                R.string.user_ixrivel_gallery_fragment_order_photos_button,
                namesOfPhotos.size,
                price
            )
        // The cast requires the host activity to be UserMainActivity and throws otherwise.
        requireView().findViewById<ConstraintLayout>(ResourceIds.parentLayout).background =
            BitmapBlur.toBlurredDrawable(
                activity as UserMainActivity,
                requireView().findViewById(ResourceIds.parentLayout),
                background
            )
    }
}
