// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth), written for this app: the
// account (the real GoogleSignInAccount class of play-services-base) is read from the extras of the
// sign-in activity's result intent; with no account there (or no intent) the task fails with
// ApiException 12501, the code of a cancelled sign-in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleSignIn {
    /** Stand-in extras: the action of the sign-in intent (no activity of this app answers it)... */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    /** ...and the account in its result intent. */
    public static final String EXTRA_ACCOUNT_ID = "googleSignInAccountId";
    public static final String EXTRA_EMAIL = "googleSignInEmail";
    public static final String EXTRA_DISPLAY_NAME = "googleSignInDisplayName";
    public static final String EXTRA_ID_TOKEN = "googleSignInIdToken";
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data != null ? data.getStringExtra(EXTRA_ACCOUNT_ID) : null;
        if (id == null) return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        // The package-private constructor of the real class: version, id, idToken, email, displayName,
        // photoUrl, serverAuthCode, expiry (s), obfuscated id, granted scopes, given and family name.
        return Tasks.forResult(new GoogleSignInAccount(3, id, data.getStringExtra(EXTRA_ID_TOKEN),
                data.getStringExtra(EXTRA_EMAIL), data.getStringExtra(EXTRA_DISPLAY_NAME), null, null,
                System.currentTimeMillis() / 1000 + 3600, id, new ArrayList<>(), null, null));
    }

    /**
     * Stand-in extra, for whoever drives the app (tests, runs): the result intent the account
     * picker gives back (with RESULT_OK; request code 120 in this app) for the chosen account. Its
     * ID token is a JWT with the claims sub, email and name, as a Google ID token has (its signature
     * part is a placeholder: nothing here checks it).
     */
    public static Intent resultIntent(String id, String email, String displayName) {
        try {
            JSONObject claims = new JSONObject().put("iss", "https://accounts.google.com")
                    .put("sub", id).put("email", email).put("name", displayName);
            String token = base64Url("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64Url(claims.toString())
                    + "." + base64Url("stand-in");
            return new Intent().putExtra(EXTRA_ACCOUNT_ID, id).putExtra(EXTRA_EMAIL, email)
                    .putExtra(EXTRA_DISPLAY_NAME, displayName).putExtra(EXTRA_ID_TOKEN, token);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String base64Url(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
