package auth;

/** A response body read from JSON. */
public interface JsonResponse {
}
