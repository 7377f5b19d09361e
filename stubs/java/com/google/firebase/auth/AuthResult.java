// Stand-in for com.google.firebase.auth.AuthResult (Firebase Auth SDK).
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
