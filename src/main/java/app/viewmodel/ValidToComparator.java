/*
 * Used by CampaignsListListener to sort campaigns. Passing the second campaign's date first
 * reverses the natural Date order.
 */
package app.viewmodel;

import java.util.Comparator;

import app.model.Campaign;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders campaigns by their end date, latest first.
 */
public final class ValidToComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        Campaign first = (Campaign) a;
        java.util.Date firstValidTo = first.getValidTo();
        Campaign second = (Campaign) b;
        java.util.Date secondValidTo = second.getValidTo();
        // compareValues ranks null lowest, so with the arguments swapped, a campaign without a
        // validTo date sorts after every dated one.
        return ComparisonsKt.compareValues(secondValidTo, firstValidTo);
    }


}
