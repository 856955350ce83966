package com.google.firebase.auth.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for what relays a Firebase Auth request's result to its task source. */
public final class ApiResultRelay {
    public final ApiRequest request;
    public final TaskCompletionSource<Object> result;

    public ApiResultRelay(ApiRequest request, TaskCompletionSource<Object> result) {
        this.request = request;
        this.result = result;
    }
}
