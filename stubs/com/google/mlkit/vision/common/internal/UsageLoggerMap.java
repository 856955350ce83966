/*
 * Stand-in for ML Kit's map of usage loggers in vision-common (ML Kit is not served): one per
 * logging options, made on first use.
 */
package com.google.mlkit.vision.common.internal;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;

public final class UsageLoggerMap extends LazyInstanceMap<UsageLoggingOptions, UsageLogger> {
    @Override
    protected UsageLogger create(UsageLoggingOptions options) {
        return new UsageLogger(options);
    }
}
