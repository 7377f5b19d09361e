// Stand-in for Google Play services' LocationSettingsResponse (play-services-location), written for
// this app: the (unread) answer of a settings check that passed.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
