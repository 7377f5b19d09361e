// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth SDK): in-memory accounts for the
// app process, one uid per provider account; auth-state listeners are called on the main looper on
// registration and after each sign-in or sign-out. Test hook the real SDK lacks: resetForTests().
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, String> accountUids = new HashMap<>();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private final List<AuthStateListener> listeners = new ArrayList<>();
    private FirebaseUser currentUser;

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    /**
     * Needs no FirebaseApp.initializeApp call, unlike the SDK, whose getInstance throws when the
     * default app is not initialized.
     */
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    // Test hook: forgets every account and signs out (listeners stay and hear the sign-out).
    public static void resetForTests() {
        synchronized (INSTANCE) {
            INSTANCE.accountUids.clear();
            INSTANCE.users.clear();
        }
        INSTANCE.signOut();
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Each call makes a new anonymous user here, unlike the SDK, which returns the anonymous user
     * already signed in; the task is complete before the listeners run.
     */
    public synchronized Task<AuthResult> signInAnonymously() {
        FirebaseUser user = new FirebaseUser(newUid());
        users.put(user.uid, user);
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String key = credential.provider + ":" + credential.accountId;
        String uid = accountUids.get(key);
        FirebaseUser user = uid != null ? users.get(uid) : new FirebaseUser(newUid());
        if (uid == null) {
            accountUids.put(key, user.uid);
            users.put(user.uid, user);
            user.addProfile(credential);
        }
        return signedIn(user);
    }

    public void signOut() {
        synchronized (this) {
            currentUser = null;
        }
        notifyListeners();
    }

    public void addAuthStateListener(final AuthStateListener listener) {
        synchronized (this) {
            listeners.add(listener);
        }
        post(listener);
    }

    public synchronized void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    synchronized Task<AuthResult> link(final FirebaseUser user, AuthCredential credential) {
        String key = credential.provider + ":" + credential.accountId;
        String owner = accountUids.get(key);
        if (owner != null && !owner.equals(user.uid)) {
            // A plain Exception here, where the SDK fails with a
            // FirebaseAuthUserCollisionException.
            return Tasks.forException(new Exception("This credential is already associated with a different user account."));
        }
        if (owner == null && user.providers.contains(credential.provider)) {
            return Tasks.forException(new Exception("User has already been linked to the given provider."));
        }
        accountUids.put(key, user.uid);
        user.addProfile(credential);
        return Tasks.forResult(result(user));
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        notifyListeners();
        return Tasks.forResult(result(user));
    }

    private static AuthResult result(final FirebaseUser user) {
        return new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        };
    }

    private void notifyListeners() {
        List<AuthStateListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (AuthStateListener listener : copy) post(listener);
    }

    private void post(final AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean registered;
                synchronized (FirebaseAuth.this) {
                    registered = listeners.contains(listener);
                }
                if (registered) listener.onAuthStateChanged(FirebaseAuth.this);
            }
        });
    }

    private static String newUid() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder uid = new StringBuilder();
        while (uid.length() < 28) uid.append(chars.charAt(random.nextInt(chars.length())));
        return uid.toString();
    }
}
