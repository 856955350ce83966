package text;

/** Joins text, a number and text. */
public final class StringConcat {
    public static String concat(String before, int value, String after) {
        return before + value + after;
    }
}
