/*
 * Single-method hook that receives an HttpURLConnection to adjust.
 */
package auth;

import java.net.HttpURLConnection;

/** Sets up a connection (headers, timeouts) before its request is sent. */
public interface ConnectionConfigurer {
    void configure(HttpURLConnection connection);
}
