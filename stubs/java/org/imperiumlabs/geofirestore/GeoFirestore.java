// Stand-in for org.imperiumlabs.geofirestore.GeoFirestore (GeoFirestore-Android, JitPack only): stores a
// document's location as "g" (geohash, precision 10) and "l" (GeoPoint) next to its other fields, and
// makes live radius queries over the collection (GeoQuery).
package org.imperiumlabs.geofirestore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;
import java.util.Map;

public class GeoFirestore {
    private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";
    final CollectionReference collectionReference;

    public interface CompletionCallback {
        void onComplete(Exception exception);
    }

    public GeoFirestore(CollectionReference collectionReference) {
        this.collectionReference = collectionReference;
    }

    // The callback gets null once the location is written, else the error.
    public void setLocation(String documentID, GeoPoint location, final CompletionCallback completionListener) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("g", geoHash(location.getLatitude(), location.getLongitude(), 10));
        fields.put("l", location);
        collectionReference.document(documentID).set(fields, SetOptions.merge())
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (completionListener != null) completionListener.onComplete(task.getException());
                    }
                });
    }

    // radius in kilometres
    public GeoQuery queryAtLocation(GeoPoint center, double radius) {
        // The library queries range after range of "g" geohash prefixes. The GeoQuery here ignores
        // "g" and reads "l" from every document, so the geohash written by setLocation is never
        // read back in this stub.
        return new GeoQuery(this, center, radius);
    }

    static String geoHash(double latitude, double longitude, int precision) {
        double[] latitudeRange = {-90, 90};
        double[] longitudeRange = {-180, 180};
        StringBuilder hash = new StringBuilder();
        boolean even = true;
        int bits = 0;
        int value = 0;
        while (hash.length() < precision) {
            double[] range = even ? longitudeRange : latitudeRange;
            double coordinate = even ? longitude : latitude;
            double middle = (range[0] + range[1]) / 2;
            value <<= 1;
            if (coordinate >= middle) {
                value |= 1;
                range[0] = middle;
            } else {
                range[1] = middle;
            }
            even = !even;
            if (++bits == 5) {
                hash.append(BASE32.charAt(value));
                bits = 0;
                value = 0;
            }
        }
        return hash.toString();
    }
}
