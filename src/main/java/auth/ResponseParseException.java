/*
 * Checked exception that carries a message together with the underlying cause.
 */
package auth;

/** A response body that does not match the expected type. */
public class ResponseParseException extends Exception {
    public ResponseParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
