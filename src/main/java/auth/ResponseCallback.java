/*
 * Result callback taking a parsed JsonResponse on success or message text on failure.
 */
package auth;

/** Receives the parsed response, or the error message. */
public interface ResponseCallback {
    void onSuccess(JsonResponse response);

    void onFailure(String message);
}
