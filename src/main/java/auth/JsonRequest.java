/*
 * Single-method contract that returns the request body as a JSON string.
 */
package auth;

/** A request body that writes itself as JSON. */
public interface JsonRequest {
    String toJson();
}
