// Stand-in for Google Maps' Marker (play-services-maps), written for this app: a marker kept by the
// stand-in GoogleMap.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        if (options.getPosition() == null) throw new IllegalArgumentException("no position in marker options");
        position = options.getPosition();
        icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    /** Stand-in extra, for tests: the icon the marker was added with (null: the default pin). */
    public BitmapDescriptor getIcon() {
        return icon;
    }
}
