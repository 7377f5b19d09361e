/*
 * Shows settings rows in a RecyclerView, one SettingsViewHolder per row, with a title picked from
 * the row type and a subtitle only for the invite-friends row. Each bound row forwards throttled
 * clicks to the listener, which the owner must assign before the first bind. updateSubtitles
 * rewrites the invite-friends subtitle from a free-session count and refreshes the whole list.
 */
package app.settings.adapter2

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import com.jakewharton.rxbinding2.view.RxView
import com.galrolin.R
import com.galrolin.common.extensions.inflate
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.data.models.rows.SettingsRecyclerViewRow
import com.galrolin.data.models.rows.SettingsRecyclerViewRowType
import java.util.concurrent.TimeUnit

class SettingsAdapter(private var rows : ArrayList<SettingsRecyclerViewRow>,
                      private val schedulersFacade : AppSchedulers)
  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  
  /**
   * This has no default value, so binding a row before it is assigned throws
   * UninitializedPropertyAccessException.
   */
  lateinit var listener : (SettingsRecyclerViewRowType) -> Unit
  
  class SettingsViewHolder(v : View) : RecyclerView.ViewHolder(v) {
    
    private var rootView = v
    
    fun bind(row : SettingsRecyclerViewRow,
             listener : (SettingsRecyclerViewRowType) -> Unit,
             schedulersFacade : AppSchedulers) {
      bindTitle(row.type)
      bindSubtitle(row)
      
      // Clicks are throttled to the first in each 300 ms window and delivered on
      // schedulersFacade's main-thread scheduler, passing this row's type to the listener.
      RxView.clicks(rootView)
        .throttleFirst(300L,
                       TimeUnit.MILLISECONDS)
        .observeOn(schedulersFacade.mainThread())
        .subscribe {
          listener(row.type)
        }
    }
    
    private fun bindTitle(type : SettingsRecyclerViewRowType) {
      val view : TextView = rootView.findViewById(ResourceIds.settingsRowTitle)
      // The when covers every row type with no else branch, so a new enum value must get its own
      // title here before the code compiles.
      view.text = when (type) {
        
        SettingsRecyclerViewRowType.MY_PROFILE
        -> rootView.context.getString(R.string.user_main_settings_fragment_first_row_title)
        
        SettingsRecyclerViewRowType.BECOME_PHOTOGRAPHER
        -> rootView.context.getString(R.string.user_main_settings_fragment_second_row_title)
        
        SettingsRecyclerViewRowType.EXPLORE_PARTNERS
        -> rootView.context.getString(R.string.user_main_settings_fragment_third_row_title)
        
        SettingsRecyclerViewRowType.TERMS_AND_CONDITIONS
        -> rootView.context.getString(R.string.user_main_settings_fragment_fourth_row_title)
        
        SettingsRecyclerViewRowType.INVITE_FRIENDS
        -> rootView.context.getString(R.string.user_main_settings_fragment_fifth_row_title)
      }
    }
    
    private fun bindSubtitle(row : SettingsRecyclerViewRow) {
      val view : TextView = rootView.findViewById(ResourceIds.settingsRowSubtitle)
      // Visibility and text are set on every bind because holders are recycled. A holder that
      // showed the invite subtitle can be rebound to another type, which gets a null text and must
      // hide and clear the subtitle.
      view.visibility = when (row.type) {
        SettingsRecyclerViewRowType.INVITE_FRIENDS
        -> View.VISIBLE
        else -> View.GONE
      }
      
      val subtitle = when (row.type) {
        SettingsRecyclerViewRowType.INVITE_FRIENDS -> row.subtitle
        else -> null
      }
      
      rootView.findViewById<TextView>(ResourceIds.settingsRowSubtitle).text = subtitle
    }
  }
  
  /**
   * The cast holds because onCreateViewHolder always returns a SettingsViewHolder, whatever the
   * viewType is.
   */
  override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int) {
    (holder as SettingsViewHolder).bind(rows[position], listener, schedulersFacade)
  }
  
  override fun getItemCount() : Int = rows.size
  
  /**
   * Only INVITE_FRIENDS rows change, in place. A freePhotosessionsCount of 0 picks the plain
   * subtitle, and any other value, for example 3, is formatted into the free-ixrivel subtitle.
   */
  fun updateSubtitles(freePhotosessionsCount : Int, resources : Resources) {
    for (row in rows) {
      when (row.type) {
        SettingsRecyclerViewRowType.MY_PROFILE,
        SettingsRecyclerViewRowType.BECOME_PHOTOGRAPHER,
        SettingsRecyclerViewRowType.EXPLORE_PARTNERS,
        SettingsRecyclerViewRowType.TERMS_AND_CONDITIONS,
        -> {
          // do nothing
        }
        SettingsRecyclerViewRowType.INVITE_FRIENDS -> {
          when (freePhotosessionsCount) {
            0 -> {
              row.subtitle =
                resources.getString(R.string.user_main_settings_fragment_fifth_row_subtitle)
            }
            else -> {
              row.subtitle =
                resources.getString(R.string.user_main_settings_fragment_fifth_row_subtitle_with_free_photosessions,
                                    freePhotosessionsCount)
            }
          }
        }
      }
    }
    // Subtitles are changed on the row objects in place, so this full refresh is what makes
    // visible holders rebind and show the new text.
    notifyDataSetChanged()
  }
  
  override fun onCreateViewHolder(parent : ViewGroup, viewType : Int)
    : RecyclerView.ViewHolder {
    // Every row uses the same row_settings layout, so viewType is ignored.
    return SettingsViewHolder(parent.inflate(R.layout.row_settings))
  }
}
