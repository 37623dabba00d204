/*
 * One Comparator class serving seven sort orders, picked by comparatorId. Case 1 compares its
 * operands in order and sorts ascending; every other case swaps them, so larger values come first.
 * All comparisons go through compareValues on Comparable values.
 */
package app.ui.progress;

import com.prirozo.app.data.local.entity.MealLogEntity;
import com.prirozo.app.data.local.entity.DormeToEntity;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;
import java.util.Map;

public final class SortComparator implements Comparator<Object> {
    public final int comparatorId;

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.comparatorId) {
            case 0:
                SuspectItem suspectItem = (SuspectItem) obj2;
                int i = suspectItem.getCount();
                // Items with a count of at least 3 and a significantCount of at least 2 sort ahead
                // of all others. For example, count 3 with significant 2 comes before count 5 with
                // significant 1. Ties within each group are not broken further.
                Boolean bool = i >= 3 && suspectItem.getSignificantCount() >= 2;
                SuspectItem suspectItem2 = (SuspectItem) obj;
                return ComparisonsKt.compareValues(bool, suspectItem2.getCount() >= 3 && suspectItem2.getSignificantCount() >= 2);
            case 1:
                // The only ascending order: the earliest meal date comes first.
                return ComparisonsKt.compareValues(((MealLogEntity) obj).getDate(), ((MealLogEntity) obj2).getDate());
            case 2:
                // Observations are ordered by the date of their meal, newest first.
                return ComparisonsKt.compareValues(((MealObservation) obj2).getMeal().getDate(), ((MealObservation) obj).getMeal().getDate());
            case 3:
                // Ordered by date, latest first.
                return ComparisonsKt.compareValues(((DormeToEntity) obj2).getDate(), ((DormeToEntity) obj).getDate());
            case 4:
                // Sections with the higher order value come first.
                return ComparisonsKt.compareValues(((DietSection) obj2).getOrder(), ((DietSection) obj).getOrder());
            case 5:
                // Map entries with Integer values are ordered highest value first.
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) obj2).getValue(), (Integer) ((Map.Entry) obj).getValue());
            default:
                // The default covers id 6 and any other value: food items are ordered by count,
                // highest first.
                return ComparisonsKt.compareValues(((TopFoodItem) obj2).getCount(), ((TopFoodItem) obj).getCount());
        }
    }

    public SortComparator(int i) {
        this.comparatorId = i;
    }
}
