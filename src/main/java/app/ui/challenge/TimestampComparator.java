/*
 * Orders ChallengeHistoryEntry objects newest first by passing their getDateMs values to
 * compareValues in swapped order, so dates 100 and 200 sort as 200, then 100.
 */
package app.ui.challenge;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TimestampComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((ChallengeHistoryEntry) obj2).getDateMs(), ((ChallengeHistoryEntry) obj).getDateMs());
    }
}
