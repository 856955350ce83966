package tb;

/** ML Kit's usage-logging registry: its one map of loggers, made on first use. */
public final class o8_2 {
    public static n8_2 p;

    private o8_2() {}
}
