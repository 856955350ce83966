/*
 * Stand-in for ML Kit's sending of one usage event (ML Kit is not served): with no usage-logging
 * transport here, the event goes to the log.
 */
package com.google.mlkit.vision.common.internal;

import android.util.Log;

public final class UsageEventTask implements Runnable {
    private final UsageLogger logger;
    private final UsageEvent event;
    private final String libraryVersion;

    public UsageEventTask(UsageLogger logger, UsageEvent event, String libraryVersion) {
        this.logger = logger;
        this.event = event;
        this.libraryVersion = libraryVersion;
    }

    @Override
    public void run() {
        InputImageInfo imageInfo = event.data.inputImageInfo;
        Log.d("MLKit", logger.libraryName + " " + libraryVersion + ": image " + imageInfo.format + " " + imageInfo.width + "x" + imageInfo.height + " built in " + imageInfo.durationMs + " ms");
    }
}
