package pb;

/** A Firebase Auth token: refresh token, access token, lifetime in seconds, token type. */
public final class sf_2 {
    public final String refreshToken;
    public final String accessToken;
    public final long expiresIn;
    public final String tokenType;

    public sf_2(String refreshToken, String accessToken, long expiresIn, String tokenType) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
    }
}
