/*
 * Holds LONG_FLAG, one shared Flag whose value starts at 0L.
 */
package flags;

/** The settings read through value suppliers. */
public final class Flags {
    public static final Flag<Long> LONG_FLAG = new Flag<>("long_flag", 0L);
}
