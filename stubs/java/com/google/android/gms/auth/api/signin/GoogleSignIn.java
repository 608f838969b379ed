/*
 * Stand-in for Google Sign-In: hands out clients and the result of a sign-in; the signed-in account
 * is set by whoever acts as the sign-in host (a test or the start).
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** Google's status code for a sign-in the user cancelled. */
    private static final int SIGN_IN_CANCELLED = 12501;
    static GoogleSignInAccount signedInAccount;

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** The account the host signed in, or a cancelled sign-in when it signed in none. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // This ignores data, unlike Google's, which reads the sign-in result from it.
        if (signedInAccount == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        return Tasks.forResult(signedInAccount);
    }

    /** The host's side: the account the user chose in the sign-in screen. */
    public static void setSignedInAccount(GoogleSignInAccount account) {
        signedInAccount = account;
    }
}
