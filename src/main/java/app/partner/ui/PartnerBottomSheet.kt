/*
 * Shows a partner's details in a bottom sheet dialog. These are the name, the description, an
 * underlined link that opens through an ACTION_VIEW intent, a sentence about photos in demand with
 * the count highlighted, and a logo loaded with Picasso. bindPartner is the entry point: it fills
 * the views and then calls the two private helpers. Views are looked up by id on each use and
 * force-unwrapped, so the dialog's content view must already contain them before bindPartner runs.
 */
package app.partner.ui

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.resources.ResourceIds
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding2.view.RxView
import com.galrolin.R
import com.galrolin.data.models.rows.PartnersRow
import com.squareup.picasso.Picasso
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class PartnerBottomSheet(
    context: Context
) : BottomSheetDialog(context) {

    /**
     * Formats the sentence from a string resource with the count and partner name, then colours
     * and bolds its opening characters.
     */
    private fun showPhotosInDemand(row: PartnersRow) {
        val color = ContextCompat.getColor(context, R.color.colorPrimaryDark)

        val strBuilder = SpannableStringBuilder(
                context.getString(
                        R.string.partner_details_view_photos_in_demand,
                        row.numberOfPhotosDemanded,
                        row.partnerName
                )
        )

        // Both spans run from index 0 to the length of numberOfPhotosDemanded, so the format
        // string must begin with that value. For a count of "12", the first two characters get the
        // colour and the bold style.
        strBuilder.setSpan(
                ForegroundColorSpan(color),
                0,
                row.numberOfPhotosDemanded.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        strBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                row.numberOfPhotosDemanded.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        findViewById<TextView>(ResourceIds.partnerPhotosInDemandTextView)!!.text = strBuilder
    }

    fun bindPartner(partner: PartnersRow) {
        // throttleFirst keeps only the first click in each 300 ms window, so a quick double tap
        // opens the link once.
        RxView.clicks(findViewById<TextView>(ResourceIds.partnerUrlTextView)!!)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(partner.partnerUrl)))
                }

        findViewById<TextView>(ResourceIds.partnerNameTextView)!!.text = partner.partnerName
        findViewById<TextView>(ResourceIds.partnerDescriptionTextView)!!.text = partner.partnerDescription
        // OR-ing in the underline flag keeps any paint flags the view already has, such as
        // anti-aliasing.
        findViewById<TextView>(ResourceIds.partnerUrlTextView)!!.paintFlags = findViewById<TextView>(ResourceIds.partnerUrlTextView)!!.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(ResourceIds.partnerUrlTextView)!!.text = partner.partnerUrl
        showPhotosInDemand(partner)
        loadLogo(partner.logoUrl)
    }

    /**
     * Both drawables are wrapped and mutated before tinting. The tint then changes only this copy
     * and not the drawable state shared by other users of the same resource.
     */
    private fun loadLogo(logoUrl: String) {
        val placeHolderLogo = ContextCompat.getDrawable(context, R.drawable.logo_white)
        val defaultLogo = ContextCompat.getDrawable(context, R.drawable.logo)
        val wrappedDefaultLogo = DrawableCompat.wrap(defaultLogo!!)
        val wrappedPlaceHolderLogo = DrawableCompat.wrap(placeHolderLogo!!)
        val mutatedDefaultLogo = wrappedDefaultLogo.mutate()
        val mutatedPlaceHolderLogo = wrappedPlaceHolderLogo.mutate()

        DrawableCompat.setTint(mutatedPlaceHolderLogo,
                ContextCompat.getColor(context, R.color.black50percent))
        DrawableCompat.setTint(mutatedDefaultLogo,
                ContextCompat.getColor(context, R.color.colorPrimaryDark))
        // Picasso shows the black50percent-tinted placeholder while the image loads and the
        // colorPrimaryDark-tinted logo if the load fails.
        val loader = Picasso.get().load(logoUrl)
        loader.placeholder(mutatedPlaceHolderLogo)
        loader.error(mutatedDefaultLogo)
        loader.into(findViewById<ImageView>(ResourceIds.partnerImageView))
    }
}
