package sb;

/** ML Kit's logger for one library. */
public final class ib_2 {
    public final String a;

    public ib_2(String libraryName) {
        this.a = libraryName;
    }
}
