/*
 * Turns a stored value back into an enum ordinal: 3 gives 2, and 0, meaning null, throws
 * NullPointerException.
 */
package enums;

/**
 * Ordinal of an enum stored as its ordinal plus one (0 stands for null).
 */
public final class EnumOrdinals {
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
