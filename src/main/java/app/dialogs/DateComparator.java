package app.dialogs;

import app.model.Notification2;

import java.util.Comparator;

public final class DateComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are passed as (second, first), so the order is the reverse of what
        // n7.c_2.l gives for (first, second).
        return n7.c_2.l(((Notification2) obj2).getDate(), ((Notification2) obj).getDate());
    }
}
