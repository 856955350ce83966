package com.google.firebase.auth.internal;

/** Stand-in for Firebase Auth's token refresh response: the access token and the refresh token. */
public final class RefreshTokenResponse {
    public String accessToken;
    public String refreshToken;
}
