// Stand-in for the Google Direction Library's (1.1.x) DirectionDestinationRequest, written for this
// app.
package com.akexorcist.googledirection.request;

import com.google.android.gms.maps.model.LatLng;

public final class DirectionDestinationRequest {
    private final String serverKey;
    private final LatLng origin;

    DirectionDestinationRequest(String serverKey, LatLng origin) {
        this.serverKey = serverKey;
        this.origin = origin;
    }

    public DirectionRequest to(LatLng destination) {
        return new DirectionRequest(serverKey, origin, destination);
    }
}
