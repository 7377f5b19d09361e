// Stand-in for the Facebook SDK's AccessToken (facebook-core), written for this app: the token and
// the user it was granted by, as carried by the login result intent.
package com.facebook;

public final class AccessToken {
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
