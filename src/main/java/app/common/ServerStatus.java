/*
 * Maps numeric status codes to named outcomes. Small codes from -1 to 7 sit alongside 413 and 430
 * to 432, and fromValue turns a code back into its constant.
 */
package app.common;

public enum ServerStatus {
    SERVER_ERROR(-1),
    SERVER_SUCCESS(0),
    SERVER_LOADING(1),
    NO_INTERNET(2),
    OTHER_ERROR(3),
    QR_NOT_VALID_ERROR(431),
    USER_NOT_LOGGED_IN(4),
    QR_IS_USED(430),
    QR_IS_NOT_PATOS_GENERATED(5),
    CAMPAIGN_IS_NOT_VALID(432),
    OK(6),
    CAMPAIGN_IS_NOT_ACTIVE(413),
    QR_HAS_BEEN_SCANNED(7);

    /**
     * Holds the lookup; the static fromValue delegates to it.
     */
    public static final Companion Companion = new Companion();
    private final int statusCode;

    ServerStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    public static final ServerStatus fromValue(int code) {
        return Companion.fromValue(code);
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public static final class Companion {
        private Companion() {}

        // Unknown codes map to SERVER_ERROR
        public final ServerStatus fromValue(int code) {
            // Linear scan over values() in declaration order that stops at the first matching
            // code. The codes are distinct, so 430 yields QR_IS_USED, while 999 ends the loop with
            // null.
            ServerStatus[] statuses = values();
            int length = statuses.length;
            int index = 0;
            ServerStatus match;
            while(true) {
                if (index >= length) {
                    match = null;
                    break;
                }

                ServerStatus status = statuses[index];
                if (status.getStatusCode() == code) {
                    match = status;
                    break;
                }

                ++index;
            }

            ServerStatus result = match;
            // A real -1 and an unmatched code both come out as SERVER_ERROR and cannot be told
            // apart afterwards; callers never receive null.
            return result == null ? ServerStatus.SERVER_ERROR : result;
        }
    }
}
