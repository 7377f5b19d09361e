// Stand-in for com.google.firebase.auth.FacebookAuthProvider (Firebase Auth SDK): the Facebook access
// token string is the account id (the stand-in reads no profile from Facebook).
package com.google.firebase.auth;

public class FacebookAuthProvider {
    private FacebookAuthProvider() {
    }

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential("facebook.com", accessToken, null, null, null);
    }
}
