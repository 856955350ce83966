/*
 * Stand-in for the data of ML Kit's usage event (ML Kit is not served), as far as the analyzer
 * fills it: the input image's information.
 */
package com.google.mlkit.vision.common.internal;

public final class UsageEventData {
    public InputImageInfo inputImageInfo;
}
