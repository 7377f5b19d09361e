/*
 * Describes one update for the photographer main screen as an event tag plus whichever location,
 * partners, error or status values that event carries. The constructor is private, so states are
 * only made through the companion's named functions. Each function fixes the tag and fills only
 * its own fields, leaving the rest null.
 */
package app.ixrivel.state

import app.ixrivel.state.action.PhotographerMainEvent
import app.ixrivel.state.action.PhotographerMainEvent.*
import com.google.android.gms.maps.model.LatLng
import com.galrolin.data.models.PhotographerMainCurrentIxrivelStatus
import com.galrolin.data.models.rows.PartnersRow

/**
 * state tells a reader which nullable fields to expect; for example ON_ERROR carries only error,
 * and LOADING carries none.
 */
class PhotographerMainState private constructor(val state: PhotographerMainEvent,
                                                val location: LatLng? = null,
                                                val partners: List<PartnersRow>? = null,
                                                val error: Throwable? = null,
                                                val status: PhotographerMainCurrentIxrivelStatus? = null) {

    companion object Factory {

        fun loading() = PhotographerMainState(LOADING)

        /**
         * The location is non-null here, so ON_MY_LOCATION_UPDATED always has a location, while
         * its status may still be null.
         */
        fun myLocationUpdated(locationLatLng: LatLng, status: PhotographerMainCurrentIxrivelStatus?) = PhotographerMainState(ON_MY_LOCATION_UPDATED, location = locationLatLng, status = status)

        fun partnersUpdated(partners: List<PartnersRow>?) = PhotographerMainState(ON_PARTNERS_UPDATED, partners = partners)

        fun contactUser(status: PhotographerMainCurrentIxrivelStatus?) = PhotographerMainState(ON_CONTACT_USER, status = status)

        /**
         * Unlike myLocationUpdated, both status and location may be null here, so readers of
         * ON_IXRIVEL_STATUS_CHANGED must check each one.
         */
        fun ixrivelStatusChanged(status: PhotographerMainCurrentIxrivelStatus?, location: LatLng?) = PhotographerMainState(ON_IXRIVEL_STATUS_CHANGED, location = location, status = status)

        fun error(error: Throwable) = PhotographerMainState(ON_ERROR, error = error)

        fun neverAskAgainForLocation() = PhotographerMainState(ON_NEVER_ASK_AGAIN_SELECTED_FOR_LOCATION)

        fun navigateToUser(status: PhotographerMainCurrentIxrivelStatus?) = PhotographerMainState(ON_NAVIGATE_TO_USER, status = status)

        fun userDeniedLocation() = PhotographerMainState(ON_USER_DENIED_LOCATION_PERMISSION)

        fun photographerOffline() = PhotographerMainState(ON_PHOTOGRAPHER_IS_OFFLINE)

        fun photographerOnline() = PhotographerMainState(ON_PHOTOGRAPHER_IS_ONLINE)
    }

}
