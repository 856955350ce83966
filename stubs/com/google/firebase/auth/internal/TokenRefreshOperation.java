package com.google.firebase.auth.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for a Firebase Auth operation waiting on a token refresh: the source of its result task, and the operation. */
public final class TokenRefreshOperation {
    public final TaskCompletionSource<Object> result;
    public final Object operation;

    public TokenRefreshOperation(TaskCompletionSource<Object> result, Object operation) {
        this.result = result;
        this.operation = operation;
    }
}
