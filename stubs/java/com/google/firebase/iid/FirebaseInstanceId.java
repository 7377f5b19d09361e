// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID SDK): one push token per
// install, a random UUID kept in the app's SharedPreferences. Test hook the real SDK lacks:
// failRequestsForTests().
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private Exception failure;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    // Later requests fail with this error, as with no network or no Play services; null lets them succeed.
    public synchronized void failRequestsForTests(Exception failure) {
        this.failure = failure;
    }

    public synchronized Task<InstanceIdResult> getInstanceId() {
        if (failure != null) return Tasks.forException(failure);
        SharedPreferences preferences = FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
        String saved = preferences.getString("token", null);
        if (saved == null) {
            saved = UUID.randomUUID().toString();
            preferences.edit().putString("token", saved).commit();
        }
        final String token = saved;
        return Tasks.<InstanceIdResult>forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
