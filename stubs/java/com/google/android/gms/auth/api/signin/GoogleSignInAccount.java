/*
 * Stand-in for Google Sign-In: the account the host signed in, with the one-time code the app's
 * server side exchanges for an access token.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String email;
    private final String displayName;
    private final String serverAuthCode;

    public GoogleSignInAccount(String email, String displayName, String serverAuthCode) {
        this.email = email;
        this.displayName = displayName;
        this.serverAuthCode = serverAuthCode;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }
}
