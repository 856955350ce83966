package com.google.android.gms.tasks;

/** Stand-in for a Play services tasks internal (its name is obfuscated there): it holds the source of a pending task. */
public final class TaskSourceHolder {
    public final TaskCompletionSource<Object> taskSource = new TaskCompletionSource<>();
}
