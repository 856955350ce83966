package app.viewmodel;

import java.util.Comparator;

import app.model.MobileOperator;

public final class OperatorNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        MobileOperator first = (MobileOperator)a;
        MobileOperator second = (MobileOperator)b;
        // Same name ordering as GiftNameComparator, applied to mobile operators.
        return n7.c_2.l(first.getName(), second.getName());
    }

}
