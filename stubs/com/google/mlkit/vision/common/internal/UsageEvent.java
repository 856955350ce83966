/*
 * Stand-in for ML Kit's usage-logging event (ML Kit is not served): the event around its data.
 */
package com.google.mlkit.vision.common.internal;

public final class UsageEvent {
    public final UsageEventData data;

    public UsageEvent(UsageEventData data) {
        this.data = data;
    }
}
