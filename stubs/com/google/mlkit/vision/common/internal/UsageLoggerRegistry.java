/*
 * Stand-in for ML Kit's usage-logging registry in vision-common (ML Kit is not served): its one
 * map of loggers, made on first use.
 */
package com.google.mlkit.vision.common.internal;

public final class UsageLoggerRegistry {
    public static UsageLoggerMap loggers;

    private UsageLoggerRegistry() {}
}
