// Stand-in for the Facebook SDK's FacebookSdk (facebook-core), written for this app: remembers that
// the SDK was initialised; LoginManager refuses to log in before that, as the SDK does.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }
}
