/*
 * Stand-in for ML Kit's usage logger of one library in vision-common (ML Kit is not served): when
 * each event type was last logged, the library's version if already known, the library's name.
 */
package com.google.mlkit.vision.common.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class UsageLogger {
    public final Map<UsageEventType, Long> lastLoggedMs = new HashMap<>();
    public final Optional<String> version = Optional.empty();
    public final String libraryName;

    public UsageLogger(UsageLoggingOptions options) {
        this.libraryName = options.libraryName;
    }
}
