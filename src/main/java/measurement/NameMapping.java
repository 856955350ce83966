/*
 * Linear search of the from array: the first equal entry picks the result, and a null name matches
 * a null entry through Objects.equals.
 */
package measurement;

import java.util.Objects;

/** Maps a name to the name at the same index of a parallel array. */
public final class NameMapping {
    public static String translate(String name, String[] from, String[] to) {
        // Only indexes present in both arrays are searched, so a longer from array never reads
        // past the end of to.
        int count = Math.min(from.length, to.length);
        for (int i = 0; i < count; i++) {
            if (Objects.equals(name, from[i])) {
                return to[i];
            }
        }
        return null;
    }
}
