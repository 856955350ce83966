/*
 * Two collection helpers that report whether the target collection changed.
 */
package app.util;

import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public class CollectionUtils extends BaseCollectionUtils {
    public static final boolean addAllTo(Collection collection, Iterable iterable) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Intrinsics.checkNotNullParameter(iterable, "elements");
        if (iterable instanceof Collection) {
            // A Collection source goes through a single addAll call; other iterables are added one
            // element at a time.
            return collection.addAll((Collection) iterable);
        }
        boolean changed = false;
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            if (collection.add(it.next())) {
                changed = true;
            }
        }
        return changed;
    }

    public static final boolean removeAllWhere(Iterable iterable, Function1 predicate) {
        Iterator it = iterable.iterator();
        boolean changed = false;
        while (it.hasNext()) {
            if (((Boolean) predicate.invoke(it.next())).booleanValue()) {
                // Removal goes through the iterator, so that iterator must support remove.
                it.remove();
                changed = true;
            }
        }
        return changed;
    }
}
