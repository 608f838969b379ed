/*
 * Stand-in for Google Sign-In (a sign-in service; the served library needs Google Play services,
 * which these machines lack): the options a sign-in client is built with.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false);

    private final boolean requestEmail;

    private GoogleSignInOptions(boolean requestEmail) {
        this.requestEmail = requestEmail;
    }

    public boolean isEmailRequested() {
        return requestEmail;
    }

    public static final class Builder {
        private boolean requestEmail;

        public Builder(GoogleSignInOptions options) {
            requestEmail = options.requestEmail;
        }

        public Builder requestEmail() {
            requestEmail = true;
            return this;
        }

        /** The host grants the code whatever client asks, so the client id is not kept. */
        public Builder requestServerAuthCode(String serverClientId) {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(requestEmail);
        }
    }
}
