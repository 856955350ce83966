package pb;

/** Firebase Auth's token refresh response: the access token (p) and the refresh token (q). */
public final class if__2 {
    public String p;
    public String q;
}
