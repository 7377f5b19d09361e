// Stand-in for com.google.firebase.auth.AuthCredential (Firebase Auth SDK): the provider and the
// account a sign-in token stands for (see GoogleAuthProvider and FacebookAuthProvider).
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String accountId;
    final String email;
    final String displayName;
    final String photoUrl;

    AuthCredential(String provider, String accountId, String email, String displayName, String photoUrl) {
        this.provider = provider;
        this.accountId = accountId;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getProvider() {
        return provider;
    }
}
