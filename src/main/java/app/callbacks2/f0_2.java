package app.callbacks2;

/**
 * Ordinal of an enum stored as its ordinal plus one (0 stands for null).
 */
public final class f0_2 {
    public static int b(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
