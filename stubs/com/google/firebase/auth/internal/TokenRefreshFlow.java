package com.google.firebase.auth.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for Firebase Auth's flow after a token refresh, as far as the code calls it. */
public final class TokenRefreshFlow {
    private TokenRefreshFlow() {}

    /** Continues the operation with the fresh token: its task completes with the token. */
    public static void onTokenRefreshed(Object operation, SecureToken token, Object user, boolean isNewUser, TaskCompletionSource<Object> result, ApiCallback callback) {
        result.setResult(token);
    }
}
