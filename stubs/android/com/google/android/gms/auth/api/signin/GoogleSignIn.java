/*
 * Stand-in for Google Sign-In's GoogleSignIn: makes the GoogleSignInClient stand-in.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public class GoogleSignIn {

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }
}
