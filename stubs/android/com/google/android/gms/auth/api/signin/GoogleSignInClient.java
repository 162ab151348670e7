/*
 * Stand-in for Google Sign-In's GoogleSignInClient: the sign-in screen's intent (started for a
 * result), and signOut, which counts each sign-out and completes at once.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    public static int signOuts;

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public Task<Void> signOut() {
        synchronized (GoogleSignInClient.class) {
            signOuts++;
        }
        return Tasks.forResult(null);
    }
}
