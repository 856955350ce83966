package handlers;

import app.model.UserWalletItem;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class GiftDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The arguments are passed in reverse order, with the second item's date first, which
        // flips the order compareValues gives.
        return ComparisonsKt.compareValues(((UserWalletItem) second).getDateWon(), ((UserWalletItem) first).getDateWon());
    }
}
