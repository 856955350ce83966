/*
 * Builds maps from Kotlin Pairs or from other maps, choosing the result by size: empty gives the
 * shared empty map, one entry gives an immutable singleton, and more give a mutable LinkedHashMap
 * in insertion order, pre-sized with expandCapacity.
 */
package app.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public class MapUtils extends AppUtils {
    public static final Map mapOf(Pair... pairs) {
        Map map;
        if (pairs.length > 0) {
            // Later pairs with an equal key overwrite earlier ones, keeping the first key's
            // position.
            map = new LinkedHashMap(expandCapacity(pairs.length));
            putAllPairs(map, pairs);
        } else {
            map = MapsKt.emptyMap();
        }
        return map;
    }

    public static final void putAllPairs(Map map, Pair[] pairs) {
        for (Pair pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
    }

    public static final Map putAllFromIterable(Iterable iterable, Map map) {
        for (Pair pair : (Iterable<Pair>) iterable) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    public static final HashMap hashMapOf(Pair... pairs) {
        HashMap map = new HashMap(expandCapacity(pairs.length));
        putAllPairs(map, pairs);
        return map;
    }

    public static final Map toMap(Iterable iterable) {
        // The iterable must be a Collection.
        int size = ((Collection) iterable).size();
        if (size == 0) {
            return MapsKt.emptyMap();
        }
        if (size != 1) {
            return putAllFromIterable(iterable, new LinkedHashMap(expandCapacity(((Collection) iterable).size())));
        }
        // A single pair becomes an immutable one-entry map.
        return pairToMap((Pair) iterable.iterator().next());
    }

    public static final Map copyOfMap(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        int size = map.size();
        // The copy never shares structure with the source map.
        return size != 0 ? size != 1 ? toLinkedMap(map) : firstEntryAsMap(map) : MapsKt.emptyMap();
    }

    public static final Map toLinkedMap(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        return new LinkedHashMap(map);
    }
}
