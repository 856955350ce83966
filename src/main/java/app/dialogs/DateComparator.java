package app.dialogs;

import app.model.Notification2;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class DateComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The arguments are passed as (second, first), so the order is the reverse of what
        // compareValues gives for (first, second).
        return ComparisonsKt.compareValues(((Notification2) second).getDate(), ((Notification2) first).getDate());
    }
}
