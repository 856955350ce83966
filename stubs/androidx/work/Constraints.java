package androidx.work;

import android.net.Uri;

/** Stand-in for WorkManager's Constraints: only its ContentUriTrigger. */
public final class Constraints {
    /** A content URI whose changes start the work, with or without its descendants. */
    public static final class ContentUriTrigger {
        public final Uri uri;
        public final boolean isTriggeredForDescendants;

        public ContentUriTrigger(Uri uri, boolean isTriggeredForDescendants) {
            this.uri = uri;
            this.isTriggeredForDescendants = isTriggeredForDescendants;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ContentUriTrigger && uri.equals(((ContentUriTrigger) other).uri)
                    && isTriggeredForDescendants == ((ContentUriTrigger) other).isTriggeredForDescendants;
        }

        @Override
        public int hashCode() {
            return uri.hashCode() * 31 + (isTriggeredForDescendants ? 1 : 0);
        }
    }
}
