// Stand-in for the Google Direction Library's (1.1.x) DirectionRequest, written for this app: with no
// routing server, the route is the straight line between the two points: one route of one leg whose
// distance is the Location.distanceBetween distance and whose duration is that distance at walking
// pace, 5 km/h (the mode this app asks for; the given mode is not read). A missing server key is answered with status
// REQUEST_DENIED, as the server would. The answer (with a raw body shaped like the Directions API's
// JSON) reaches the callback on the main thread.
package com.akexorcist.googledirection.request;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Info;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;
import com.google.android.gms.maps.model.LatLng;
import java.util.Collections;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DirectionRequest {
    private static final double WALKING_METRES_PER_SECOND = 5000.0 / 3600.0;

    private final String serverKey;
    private final LatLng origin;
    private final LatLng destination;

    DirectionRequest(String serverKey, LatLng origin, LatLng destination) {
        this.serverKey = serverKey;
        this.origin = origin;
        this.destination = destination;
    }

    public DirectionRequest transportMode(String transportMode) {
        return this;
    }

    public void execute(DirectionCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            if (origin == null || destination == null) throw new IllegalArgumentException("origin and destination are required");
            JSONObject body = new JSONObject();
            Direction direction;
            if (serverKey == null || serverKey.trim().isEmpty()) {
                body.put("status", "REQUEST_DENIED").put("routes", new JSONArray());
                direction = new Direction("REQUEST_DENIED", Collections.emptyList());
            } else {
                long metres = Math.round(distanceMetres(origin, destination));
                long seconds = Math.round(metres / WALKING_METRES_PER_SECOND);
                String distance = metres < 1000 ? metres + " m" : String.format(Locale.US, "%.1f km", metres / 1000.0);
                Info duration = new Info(durationText(seconds));
                JSONObject leg = new JSONObject()
                        .put("distance", new JSONObject().put("text", distance).put("value", metres))
                        .put("duration", new JSONObject().put("text", duration.getText()).put("value", seconds))
                        .put("start_location", point(origin)).put("end_location", point(destination));
                body.put("status", "OK").put("routes", new JSONArray()
                        .put(new JSONObject().put("legs", new JSONArray().put(leg))));
                direction = new Direction("OK", Collections.singletonList(
                        new Route(Collections.singletonList(new Leg(duration)))));
            }
            String rawBody = body.toString();
            Direction result = direction;
            main.post(() -> callback.onDirectionSuccess(result, rawBody));
        } catch (JSONException | RuntimeException e) {
            main.post(() -> callback.onDirectionFailure(e));
        }
    }

    private static double distanceMetres(LatLng a, LatLng b) {
        float[] metres = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, metres);
        return metres[0];
    }

    /** As the Directions API writes it: "1 min", "12 mins", "1 hour 5 mins". */
    private static String durationText(long seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        long hours = minutes / 60;
        long rest = minutes % 60;
        String mins = rest + (rest == 1 ? " min" : " mins");
        if (hours == 0) return mins;
        String h = hours + (hours == 1 ? " hour" : " hours");
        return rest == 0 ? h : h + " " + mins;
    }

    private static JSONObject point(LatLng p) throws JSONException {
        return new JSONObject().put("lat", p.latitude).put("lng", p.longitude);
    }
}
