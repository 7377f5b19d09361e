// Stand-in for akexorcist's Google Direction Library (1.1.x) GoogleDirection, written for this app:
// no routing server is asked; see request/DirectionRequest for how the route is made.
package com.akexorcist.googledirection;

import com.akexorcist.googledirection.request.DirectionOriginRequest;

public final class GoogleDirection {
    private GoogleDirection() {
    }

    public static DirectionOriginRequest withServerKey(String serverKey) {
        return new DirectionOriginRequest(serverKey);
    }
}
