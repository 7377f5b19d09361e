// Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth), written for this app: the
// sign-in intent names a stand-in action and carries the server client id of the options; whoever
// drives the app answers it with GoogleSignIn.resultIntent(...) as the account picker would.
// (GoogleSignInOptions and GoogleSignInAccount are the real classes of play-services-base.)
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN)
                .putExtra(GoogleSignIn.EXTRA_SERVER_CLIENT_ID, options.getServerClientId());
    }
}
