// Stand-in for the Google Direction Library's (1.1.x) DirectionOriginRequest, written for this app.
package com.akexorcist.googledirection.request;

import com.google.android.gms.maps.model.LatLng;

public final class DirectionOriginRequest {
    private final String serverKey;

    public DirectionOriginRequest(String serverKey) {
        this.serverKey = serverKey;
    }

    public DirectionDestinationRequest from(LatLng origin) {
        return new DirectionDestinationRequest(serverKey, origin);
    }
}
