/*
 * Comparator that orders log entities by ascending date. The constructor's variant chooses whether
 * both arguments are cast to MealLogEntity, DormeToEntity or BowelLogEntity.
 */
package app.history.ui;

import com.prirozo.app.data.local.entity.BowelLogEntity;
import com.prirozo.app.data.local.entity.MealLogEntity;
import com.prirozo.app.data.local.entity.DormeToEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LogEntityDateComparator implements Comparator {
    public final int variant;

    public LogEntityDateComparator(int variant) {
        this.variant = variant;
    }

    // Orders log entities of the selected kind by date
    @Override
    public final int compare(Object obj, Object obj2) {
        // Variant 0 compares MealLogEntity, 1 compares DormeToEntity, and any other value compares
        // BowelLogEntity. Passing entities of a different kind than the variant expects throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return ComparisonsKt.compareValues(((MealLogEntity) obj).getDate(), ((MealLogEntity) obj2).getDate());
            case 1:
                return ComparisonsKt.compareValues(((DormeToEntity) obj).getDate(), ((DormeToEntity) obj2).getDate());
            default:
                return ComparisonsKt.compareValues(((BowelLogEntity) obj).getDate(), ((BowelLogEntity) obj2).getDate());
        }
    }
}
