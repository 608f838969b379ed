/*
 * Stand-in for Google Sign-In: hands out clients; the signed-in account is set by whoever acts as
 * the sign-in host (a test or the start).
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    static Object signedInAccount;

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }
}
