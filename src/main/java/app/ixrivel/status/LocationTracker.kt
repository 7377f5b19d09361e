/*
 * Passes the LocationSource's location stream and stop call straight through; each item is a
 * Notification pairing a possibly null Location with the permission status.
 */
package app.ixrivel.status

import android.location.Location
import com.galrolin.device.location.LocationPermissionStatus
import com.galrolin.device.location.LocationSource
import io.reactivex.Notification
import io.reactivex.Observable

class LocationTracker(private val locationManager: LocationSource) {

  fun observeLocation(): Observable<Notification<Pair<Location?, LocationPermissionStatus>>> {
    return locationManager.observeLocations()
  }

  fun stop() {
    locationManager.stop()
  }
}
