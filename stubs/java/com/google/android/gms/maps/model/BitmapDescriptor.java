// Stand-in for Google Maps' BitmapDescriptor (play-services-maps), written for this app: names the
// drawable a marker is drawn with.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Stand-in extra, for tests: the drawable resource id given to BitmapDescriptorFactory. */
    public int getResourceId() {
        return resourceId;
    }
}
