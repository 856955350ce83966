package com.google.firebase.auth.internal;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Stand-in for a Firebase Auth token: refresh token, access token, lifetime in seconds, token type. */
public final class SecureToken {
    public final String refreshToken;
    public final String accessToken;
    public final long expiresIn;
    public final String tokenType;

    public SecureToken(String refreshToken, String accessToken, long expiresIn, String tokenType) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
    }

    /** The lifetime in seconds of a JWT access token: its "exp" less its "iat" claim; 0 when they can't be read. */
    public static long lifetimeOf(String accessToken) {
        try {
            String payload = new String(Base64.getUrlDecoder().decode(accessToken.split("\\.")[1]), StandardCharsets.UTF_8);
            JSONObject claims = new JSONObject(payload);
            return claims.getLong("exp") - claims.getLong("iat");
        } catch (JSONException e) {
            return 0L;
        }
    }
}
