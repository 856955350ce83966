/*
 * Stand-in for the datatransport runtime's com.google.android.datatransport.runtime.TransportContext
 * (transport-runtime is not served): the destination of events, as far as the event store looks it
 * up.
 */
package com.google.android.datatransport.runtime;

/**
 * Has none of the runtime class's accessors, such as getBackendName.
 */
public abstract class TransportContext {
}
