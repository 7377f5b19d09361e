/*
 * Holds one screen state as a type tag plus whichever of location, partners, error and status that
 * type carries. The private constructor leaves the companion's members as the way to build one,
 * and each member sets only its own fields, leaving the rest null.
 */
package app.ixrivel.state3

import app.ixrivel.state.type.StateType
import com.google.android.gms.maps.model.LatLng
import com.galrolin.data.models.UserMainCurrentIxrivelStatus
import com.galrolin.data.models.rows.PartnersRow

class IxrivelState private constructor(val type: StateType,
                                            val location: LatLng? = null,
                                            val partners: List<PartnersRow>? = null,
                                            val error: Throwable? = null,
                                            val status: UserMainCurrentIxrivelStatus? = null) {

  companion object StateFactory {
    /**
     * Each read of these getters builds a new instance, so two reads never return the same object.
     */
    val loading: IxrivelState
      get() = IxrivelState(StateType.LOADING)
    val neverAskAgain: IxrivelState
      get() = IxrivelState(StateType.ON_NEVER_ASK_AGAIN_SELECTED_FOR_LOCATION)
    val userDenied: IxrivelState
      get() = IxrivelState(StateType.ON_USER_DENIED_LOCATION_PERMISSION)

    fun locationUpdated(locationLatLng: LatLng, status: UserMainCurrentIxrivelStatus?): IxrivelState {
      return IxrivelState(StateType.ON_MY_LOCATION_UPDATED, locationLatLng, null, null, status)
    }

    fun error(error: Throwable): IxrivelState {
      return IxrivelState(StateType.ON_ERROR, null, null, error)
    }

    fun partnersUpdated(list: List<PartnersRow>?): IxrivelState {
      return IxrivelState(StateType.ON_PARTNERS_UPDATED, null, list)
    }

    /**
     * Unlike locationUpdated, location may be null here; for example, statusChanged(s, null) gives
     * ON_IXRIVEL_STATUS_CHANGED with only status set.
     */
    fun statusChanged(status: UserMainCurrentIxrivelStatus?, location: LatLng?): IxrivelState {
      return IxrivelState(StateType.ON_IXRIVEL_STATUS_CHANGED, location, null, null, status)
    }
    fun contactPhotographer(status: UserMainCurrentIxrivelStatus?): IxrivelState {
      return IxrivelState(StateType.ON_CONTACT_PHOTOGRAPHER, null, null, null, status)
    }
  }
}
