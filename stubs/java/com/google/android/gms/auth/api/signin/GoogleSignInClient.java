/*
 * Stand-in for Google Sign-In: signing out forgets the account that the host signed in, and the
 * returned Task (the served play-services-tasks) completes at once.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Task<Void> signOut() {
        GoogleSignIn.signedInAccount = null;
        return Tasks.forResult(null);
    }
}
