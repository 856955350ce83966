/*
 * Orders City objects by name, ascending. A null name sorts before any non-null name, because
 * compareValues treats null as least.
 */
package app.viewmodel;

import java.util.Comparator;

import app.model.City;
import kotlin.comparisons.ComparisonsKt;

public final class CityNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        City first = (City)a;
        City second = (City)b;
        // Arguments are passed in natural order, unlike the swapped pair in ValidToComparator.
        return ComparisonsKt.compareValues(first.getName(), second.getName());
    }

}
