/*
 * A single-method contract: the caller packs all of the event's data into the Bundle.
 */
package analytics;

import android.os.Bundle;

/** Logs an analytics event given as a bundle. */
public interface EventLogger {
    void logEvent(Bundle bundle);
}
