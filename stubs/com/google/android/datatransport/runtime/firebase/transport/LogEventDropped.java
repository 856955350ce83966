/*
 * Stand-in for the datatransport runtime's
 * com.google.android.datatransport.runtime.firebase.transport.LogEventDropped (transport-runtime is
 * not served): only the drop reason that app.callbacks2.CallbackAdapter names.
 */
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    private LogEventDropped() {}

    /**
     * Only MAX_RETRIES_REACHED of the runtime's reasons exists here.
     */
    public enum Reason {
        MAX_RETRIES_REACHED
    }
}
