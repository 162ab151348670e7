/*
 * Stand-in for Google Sign-In's GoogleSignInOptions: whether the email is asked for.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false);

    public static class Builder {

        private boolean email;

        public Builder(GoogleSignInOptions options) {
            this.email = options.email;
        }

        public Builder requestEmail() {
            this.email = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(email);
        }
    }

    public final boolean email;

    private GoogleSignInOptions(boolean email) {
        this.email = email;
    }
}
