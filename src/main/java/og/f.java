package og;

/** ML Kit's task executor holder; reading b makes sure the class is set up. */
public final class f {
    public static final Object b = new Object();

    private f() {}
}
