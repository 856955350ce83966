package handlers;

import app.model.UserWalletItem;

import java.util.Comparator;

public final class GiftDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are passed in reverse order, with the second item's date first, which
        // flips the order n7.c_2.l gives.
        return n7.c_2.l(((UserWalletItem) obj2).getDateWon(), ((UserWalletItem) obj).getDateWon());
    }
}
