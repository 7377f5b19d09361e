// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth SDK): a user of the in-memory
// FirebaseAuth stand-in, anonymous until a Google or Facebook account is linked or signed in.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.Set;

public class FirebaseUser {
    final String uid;
    final Set<String> providers = new HashSet<>();
    String email;
    String displayName;
    String photoUrl;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    // Google and Facebook sign-in give no phone number
    public String getPhoneNumber() {
        return null;
    }

    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }

    public boolean isAnonymous() {
        return providers.isEmpty();
    }

    // Fails when the account already belongs to another user or this user has another account of
    // that provider.
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return FirebaseAuth.getInstance().link(this, credential);
    }

    void addProfile(AuthCredential credential) {
        providers.add(credential.provider);
        if (email == null) email = credential.email;
        if (displayName == null) displayName = credential.displayName;
        if (photoUrl == null) photoUrl = credential.photoUrl;
    }
}
