package sb;

/** ML Kit's per-library logger factory. */
public final class ob_2 {
    private ob_2() {}

    /** The logger for this library name. */
    public static ib_2 u(String libraryName) {
        return new ib_2(libraryName);
    }
}
