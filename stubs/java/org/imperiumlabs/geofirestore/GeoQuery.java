// Stand-in for org.imperiumlabs.geofirestore.GeoQuery (GeoFirestore-Android): listens to the whole
// collection (the Firestore stand-in's snapshot listener, main looper) and reports documents whose "l"
// lies within the radius (Location.distanceBetween): entered, moved, changed, exited, then ready once.
package org.imperiumlabs.geofirestore;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import org.imperiumlabs.geofirestore.listeners.GeoQueryDataEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeoQuery {
    private final GeoFirestore geoFirestore;
    private final GeoPoint center;
    private final double radius;
    private final List<GeoQueryDataEventListener> listeners = new ArrayList<>();
    private final Map<String, DocumentSnapshot> inside = new LinkedHashMap<>();
    private ListenerRegistration registration;
    private boolean ready;

    GeoQuery(GeoFirestore geoFirestore, GeoPoint center, double radius) {
        this.geoFirestore = geoFirestore;
        this.center = center;
        this.radius = radius;
    }

    public synchronized void addGeoQueryDataEventListener(final GeoQueryDataEventListener listener) {
        listeners.add(listener);
        if (registration == null) {
            // One snapshot listener covers the whole collection. The library instead listens
            // through range queries on the "g" geohash prefixes that cover the circle.
            registration = geoFirestore.collectionReference.addSnapshotListener(new EventListener<QuerySnapshot>() {
                @Override
                public void onEvent(QuerySnapshot snapshot, FirebaseFirestoreException error) {
                    update(snapshot, error);
                }
            });
        } else if (ready) {
            final List<DocumentSnapshot> current = new ArrayList<>(inside.values());
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (DocumentSnapshot document : current) {
                        if (isListening(listener)) listener.onDocumentEntered(document, location(document));
                    }
                    if (isListening(listener)) listener.onGeoQueryReady();
                }
            });
        }
    }

    public synchronized void removeAllListeners() {
        listeners.clear();
        if (registration != null) registration.remove();
        registration = null;
        inside.clear();
        ready = false;
    }

    private synchronized boolean isListening(GeoQueryDataEventListener listener) {
        return listeners.contains(listener);
    }

    private void update(QuerySnapshot snapshot, FirebaseFirestoreException error) {
        if (error != null) {
            for (GeoQueryDataEventListener listener : listeners()) {
                if (isListening(listener)) listener.onGeoQueryError(error);
            }
            return;
        }
        Map<String, DocumentSnapshot> all = new HashMap<>();
        Map<String, DocumentSnapshot> now = new LinkedHashMap<>();
        for (DocumentSnapshot document : snapshot) {
            all.put(document.getId(), document);
            GeoPoint location = location(document);
            // Any document whose "l" lies within the radius counts, even one with no "g" field.
            // The library finds documents only through queries on "g", so such a document would
            // never reach its listeners.
            if (location != null && distanceKm(location, center) <= radius) now.put(document.getId(), document);
        }
        Map<String, DocumentSnapshot> before;
        synchronized (this) {
            before = new LinkedHashMap<>(inside);
            inside.clear();
            inside.putAll(now);
        }
        for (Map.Entry<String, DocumentSnapshot> old : before.entrySet()) {
            if (now.containsKey(old.getKey())) continue;
            DocumentSnapshot document = all.containsKey(old.getKey()) ? all.get(old.getKey()) : old.getValue();
            for (GeoQueryDataEventListener listener : listeners()) {
                if (isListening(listener)) listener.onDocumentExited(document);
            }
        }
        for (DocumentSnapshot document : now.values()) {
            DocumentSnapshot previous = before.get(document.getId());
            GeoPoint location = location(document);
            for (GeoQueryDataEventListener listener : listeners()) {
                if (!isListening(listener)) continue;
                if (previous == null) {
                    listener.onDocumentEntered(document, location);
                    continue;
                }
                if (!location.equals(location(previous))) listener.onDocumentMoved(document, location);
                if (!document.equals(previous)) listener.onDocumentChanged(document, location);
            }
        }
        boolean first;
        synchronized (this) {
            first = !ready;
            ready = true;
        }
        if (first) {
            for (GeoQueryDataEventListener listener : listeners()) {
                if (isListening(listener)) listener.onGeoQueryReady();
            }
        }
    }

    private synchronized List<GeoQueryDataEventListener> listeners() {
        return new ArrayList<>(listeners);
    }

    // "l" as a GeoPoint, or as a [latitude, longitude] list.
    private static GeoPoint location(DocumentSnapshot document) {
        Object l = document.get("l");
        if (l instanceof GeoPoint) return (GeoPoint) l;
        if (l instanceof List && ((List<?>) l).size() == 2) {
            Object latitude = ((List<?>) l).get(0);
            Object longitude = ((List<?>) l).get(1);
            if (latitude instanceof Number && longitude instanceof Number) {
                return new GeoPoint(((Number) latitude).doubleValue(), ((Number) longitude).doubleValue());
            }
        }
        return null;
    }

    private static double distanceKm(GeoPoint a, GeoPoint b) {
        float[] metres = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), metres);
        return metres[0] / 1000.0;
    }
}
