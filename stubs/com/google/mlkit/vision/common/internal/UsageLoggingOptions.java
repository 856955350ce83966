/*
 * Stand-in for the options of ML Kit's usage logger in vision-common (ML Kit is not served): the
 * library's name, whether logging is on, and the event type.
 */
package com.google.mlkit.vision.common.internal;

import java.util.Objects;

public final class UsageLoggingOptions {
    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    public UsageLoggingOptions(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UsageLoggingOptions && libraryName.equals(((UsageLoggingOptions) other).libraryName) && enableFirelog == ((UsageLoggingOptions) other).enableFirelog && firelogEventType == ((UsageLoggingOptions) other).firelogEventType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(libraryName, enableFirelog, firelogEventType);
    }
}
