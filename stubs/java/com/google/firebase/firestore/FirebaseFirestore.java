// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Cloud Firestore SDK): an in-memory
// document store. It starts from the classpath resource firestore-seed.json (collection -> document id ->
// fields; stubs/seed/), answers reads with completed Tasks, and delivers snapshot listeners on the main
// looper: once on registration and after every write that changes what the listener sees.
// Test hooks that the real SDK lacks: resetForTests(); disableNetwork()/enableNetwork() are the real
// names and make reads fail as offline.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final String SEED = "firestore-seed.json";
    private static final String OFFLINE = "Failed to get document because the client is offline.";
    private static FirebaseFirestore instance;

    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private boolean networkEnabled = true;
    private FirebaseFirestoreSettings settings;

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            instance.loadSeed();
        }
        return instance;
    }

    // Test hook: drops every document and listener, turns the network on and loads the seed again.
    public static void resetForTests() {
        FirebaseFirestore firestore = getInstance();
        synchronized (firestore) {
            for (Registration registration : firestore.registrations) registration.active = false;
            firestore.registrations.clear();
            firestore.collections.clear();
            firestore.networkEnabled = true;
            firestore.loadSeed();
        }
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        // The settings are only stored and nothing here reads them; this stub also takes them at
        // any time, unlike the SDK, which throws IllegalStateException once the instance has been
        // used.
        this.settings = settings;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, checkPath(collectionPath, false));
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, checkPath(documentPath, true));
    }

    public synchronized Task<Void> disableNetwork() {
        networkEnabled = false;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> enableNetwork() {
        networkEnabled = true;
        return Tasks.forResult(null);
    }

    synchronized Task<DocumentSnapshot> get(DocumentReference reference) {
        // With the network off, document reads here and query reads below always fail. The SDK
        // differs: with persistence on it answers from its local cache, and fails as offline only
        // for data it has not cached.
        if (!networkEnabled) return Tasks.forException(new FirebaseFirestoreException(OFFLINE));
        int slash = reference.path.lastIndexOf('/');
        return Tasks.forResult(documentSnapshot(reference.path.substring(0, slash), reference.getId()));
    }

    synchronized Task<QuerySnapshot> get(Query query) {
        if (!networkEnabled) return Tasks.forException(new FirebaseFirestoreException(OFFLINE));
        return Tasks.forResult(querySnapshot(query));
    }

    @SuppressWarnings("unchecked")
    synchronized void write(String documentPath, Object value, boolean merge) {
        Object converted = CustomClassMapper.toStore(value);
        if (!(converted instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object");
        }
        Map<String, Object> data = (Map<String, Object>) converted;
        int slash = documentPath.lastIndexOf('/');
        String collectionPath = documentPath.substring(0, slash);
        String id = documentPath.substring(slash + 1);
        TreeMap<String, Map<String, Object>> documents = collections.get(collectionPath);
        if (documents == null) collections.put(collectionPath, documents = new TreeMap<>());
        Map<String, Object> old = documents.get(id);
        if (merge && old != null) {
            Map<String, Object> merged = new LinkedHashMap<>(old);
            // This is a shallow merge: a nested map in data replaces the stored one whole. The
            // SDK's SetOptions.merge() differs, merging the fields of nested maps key by key.
            merged.putAll(data);
            data = merged;
        }
        documents.put(id, data);
        for (Registration registration : new ArrayList<>(registrations)) {
            if (registration.collectionPath.equals(collectionPath)) refresh(registration);
        }
    }

    @SuppressWarnings("unchecked")
    synchronized ListenerRegistration listen(String collectionPath, String documentId, Query query, EventListener<?> listener) {
        Registration registration = new Registration(collectionPath, documentId, query, (EventListener<Object>) listener);
        registrations.add(registration);
        refresh(registration);
        return registration;
    }

    // Posts the listener's current snapshot when it is the first one or differs from the last one posted.
    private void refresh(final Registration registration) {
        final Object snapshot = registration.query != null
                ? querySnapshot(registration.query)
                : documentSnapshot(registration.collectionPath, registration.documentId);
        if (registration.last != null && registration.last.equals(snapshot)) return;
        registration.last = snapshot;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (registration.active) registration.listener.onEvent(snapshot, null);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private DocumentSnapshot documentSnapshot(String collectionPath, String id) {
        TreeMap<String, Map<String, Object>> documents = collections.get(collectionPath);
        Map<String, Object> data = documents == null ? null : documents.get(id);
        return new DocumentSnapshot(id, data == null ? null : (Map<String, Object>) CustomClassMapper.toStore(data));
    }

    @SuppressWarnings("unchecked")
    private QuerySnapshot querySnapshot(Query query) {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        TreeMap<String, Map<String, Object>> documents = collections.get(query.path);
        if (documents != null) {
            for (Map.Entry<String, Map<String, Object>> document : documents.entrySet()) {
                if (query.matches(document.getValue())) {
                    result.add(new QueryDocumentSnapshot(document.getKey(),
                            (Map<String, Object>) CustomClassMapper.toStore(document.getValue())));
                }
            }
        }
        return new QuerySnapshot(result);
    }

    private final class Registration implements ListenerRegistration {
        final String collectionPath;
        final String documentId;
        final Query query;
        final EventListener<Object> listener;
        Object last;
        volatile boolean active = true;

        Registration(String collectionPath, String documentId, Query query, EventListener<Object> listener) {
            this.collectionPath = collectionPath;
            this.documentId = documentId;
            this.query = query;
            this.listener = listener;
        }

        @Override
        public void remove() {
            active = false;
            synchronized (FirebaseFirestore.this) {
                registrations.remove(this);
            }
        }
    }

    static String autoId() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder id = new StringBuilder();
        while (id.length() < 20) id.append(chars.charAt(random.nextInt(chars.length())));
        return id.toString();
    }

    private static String checkPath(String path, boolean document) {
        String[] segments = Objects.requireNonNull(path, "Provided path must not be null.").split("/", -1);
        for (String segment : segments) {
            if (segment.isEmpty()) throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        }
        if ((segments.length % 2 == 0) != document) {
            throw new IllegalArgumentException("Invalid " + (document ? "document" : "collection") + " reference. "
                    + (document ? "Document" : "Collection") + " references must have an "
                    + (document ? "even" : "odd") + " number of segments, but " + path + " has " + segments.length);
        }
        return path;
    }

    @SuppressWarnings("unchecked")
    private void loadSeed() {
        InputStream in = FirebaseFirestore.class.getClassLoader().getResourceAsStream(SEED);
        if (in == null) return;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            in.close();
            Map<String, Object> root = (Map<String, Object>) fromJson(new JSONObject(bytes.toString("UTF-8")));
            for (Map.Entry<String, Object> collection : root.entrySet()) {
                TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
                for (Map.Entry<String, Object> document : ((Map<String, Object>) collection.getValue()).entrySet()) {
                    documents.put(document.getKey(), (Map<String, Object>) document.getValue());
                }
                collections.put(collection.getKey(), documents);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read " + SEED, e);
        }
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(fromJson(((JSONArray) json).get(i)));
            return list;
        }
        return json == JSONObject.NULL ? null : CustomClassMapper.toStore(json);
    }
}
