// Stand-in for the Facebook SDK's LoginManager (facebook-login), written for this app: the login
// is an activity started for a result with a stand-in action; whoever drives the app answers it
// with LoginManager.resultIntent(...) or errorIntent(...) as the Facebook login screen would. The
// result reaches the registered FacebookCallback through CallbackManager.onActivityResult:
// RESULT_OK with a token is onSuccess, an error extra is onError, anything else is onCancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    /** Stand-in extra: the action of the login intent (no activity of this app answers it). */
    public static final String ACTION_LOGIN = "com.facebook.stand_in.LOGIN";
    /** The request code the login activity is started with. */
    public static final int LOGIN_REQUEST_CODE = 64206;
    /** Stand-in extras: the read permissions asked for; the token, user id or error of the result. */
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_TOKEN = "facebookAccessToken";
    public static final String EXTRA_USER_ID = "facebookUserId";
    public static final String EXTRA_ERROR = "facebookError";

    private static LoginManager instance;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            String error = data != null ? data.getStringExtra(EXTRA_ERROR) : null;
            String token = data != null ? data.getStringExtra(EXTRA_TOKEN) : null;
            if (error != null) {
                callback.onError(new FacebookException(error));
            } else if (resultCode == Activity.RESULT_OK && token != null) {
                callback.onSuccess(new LoginResult(new AccessToken(token, data.getStringExtra(EXTRA_USER_ID))));
            } else {
                callback.onCancel();
            }
            return true;
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (!FacebookSdk.isInitialized()) throw new FacebookException("The SDK has not been initialized");
        activity.startActivityForResult(new Intent(ACTION_LOGIN)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions)), LOGIN_REQUEST_CODE);
    }

    /** Stand-in extra, for whoever drives the app: a successful login's result intent (RESULT_OK). */
    public static Intent resultIntent(String token, String userId) {
        return new Intent().putExtra(EXTRA_TOKEN, token).putExtra(EXTRA_USER_ID, userId);
    }

    /** Stand-in extra, for whoever drives the app: a failed login's result intent (any result code). */
    public static Intent errorIntent(String message) {
        return new Intent().putExtra(EXTRA_ERROR, message);
    }
}
