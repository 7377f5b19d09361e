// Stand-in for com.google.firebase.auth.GoogleAuthProvider (Firebase Auth SDK). The Google ID token
// names the account: a JWT (header.payload.signature, base64url; the signature is not checked) gives
// the account from its "sub" claim and the profile from "email", "name" and "picture"; any other
// token string is itself the account id.
package com.google.firebase.auth;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        String token = idToken != null ? idToken : accessToken;
        if (token == null) throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
                return new AuthCredential("google.com", claims.getString("sub"), claims.optString("email", null),
                        claims.optString("name", null), claims.optString("picture", null));
            } catch (JSONException | IllegalArgumentException e) {
                // not a JWT: the token is the account id
            }
        }
        return new AuthCredential("google.com", token, null, null, null);
    }
}
