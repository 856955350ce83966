/*
 * Outcomes a claim click passes to the wallet adapter's gift callback.
 */
package adapters;

public enum ClaimAction {
    DO_NOTHING,
    CALL_ADMIN,
    DISPLAY_GIFT_MESSAGE;
}
