// Stand-in for the Facebook SDK's FacebookCallback (facebook-core), written for this app.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
