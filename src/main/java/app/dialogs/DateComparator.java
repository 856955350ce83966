package app.dialogs;

import app.model.Notification2;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class DateComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are passed as (second, first), so the order is the reverse of what
        // compareValues gives for (first, second).
        return ComparisonsKt.compareValues(((Notification2) obj2).getDate(), ((Notification2) obj).getDate());
    }
}
