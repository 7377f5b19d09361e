// Stand-in for the Facebook SDK's FacebookException (facebook-core), written for this app.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
