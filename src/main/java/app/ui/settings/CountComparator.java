/*
 * Sorts one of two kinds of value, chosen by mode. Mode 0 sorts map entries that have Integer
 * values; any other mode sorts InviteTier objects by their count.
 */
package app.ui.settings;

import com.prirozo.app.data.remote.InviteTier;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

public final class CountComparator implements Comparator {
    public final int mode;

    public CountComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (mode) {
            // compareValues treats null as the smallest value, so with the arguments swapped, null
            // values sort last.
            case 0:
                // Map entries by value, descending
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) o2).getValue(), (Integer) ((Map.Entry) o1).getValue());
            default:
                // Invite tiers by count, ascending
                return ComparisonsKt.compareValues(((InviteTier) o1).getCount(), ((InviteTier) o2).getCount());
        }
    }
}
