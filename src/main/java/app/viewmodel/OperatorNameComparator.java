/*
 * Orders MobileOperator objects by name in ascending order. compareValues places operators with a
 * null name first.
 */
package app.viewmodel;

import java.util.Comparator;

import app.model.MobileOperator;
import kotlin.comparisons.ComparisonsKt;

public final class OperatorNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        MobileOperator first = (MobileOperator)a;
        MobileOperator second = (MobileOperator)b;
        // Same name ordering as CityNameComparator, applied to mobile operators.
        return ComparisonsKt.compareValues(first.getName(), second.getName());
    }

}
