package sb;

/** Firebase Auth's token lifetime helper. */
public final class ob_2 {
    private ob_2() {}

    /** The lifetime in seconds of a JWT access token: its "exp" less its "iat" claim; 0 when they can't be read. */
    public static long r(String token) {
        try {
            String payload = new String(java.util.Base64.getUrlDecoder().decode(token.split("\\.")[1]), java.nio.charset.StandardCharsets.UTF_8);
            org.json.JSONObject claims = new org.json.JSONObject(payload);
            return claims.getLong("exp") - claims.getLong("iat");
        } catch (org.json.JSONException e) {
            return 0L;
        }
    }
}
