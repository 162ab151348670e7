/*
 * Stand-in for Google Sign-In's GoogleSignInClient: signOut counts each sign-out and completes at
 * once.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    public static int signOuts;

    public final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Task<Void> signOut() {
        synchronized (GoogleSignInClient.class) {
            signOuts++;
        }
        return Tasks.forResult(null);
    }
}
