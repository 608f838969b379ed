/*
 * Stand-in for Google Sign-In (a sign-in service; the served library needs Google Play services,
 * which these machines lack): the options a sign-in client is built with.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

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

        /** The host grants the code and the scopes whatever is asked, so neither is kept. */
        public Builder requestServerAuthCode(String serverClientId) {
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(requestEmail);
        }
    }
}
