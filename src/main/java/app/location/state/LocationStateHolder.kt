/*
 * Mutable holder for the latest LocationEvent, which stays null until one is set.
 */
package app.location.state

import app.location.event2.LocationEvent

class LocationStateHolder {


    var event: LocationEvent? = null

    companion object

}
