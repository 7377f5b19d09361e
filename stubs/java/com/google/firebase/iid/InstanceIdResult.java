// Stand-in for com.google.firebase.iid.InstanceIdResult (Firebase Instance ID SDK).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
