/*
 * Stand-in for ML Kit's usage event types (ML Kit is not served), as far as the analyzer names
 * them.
 */
package com.google.mlkit.vision.common.internal;

public enum UsageEventType {
    INPUT_IMAGE_CONSTRUCTION
}
