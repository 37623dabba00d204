/*
 * Immutable value holding three log counts (meal, symptom, bowel), compared field by field so that
 * equal counts give equal objects and equal hashes.
 */
package app.ui.loghub;

public final class TodayLogStatus {
    public final int mealCount;
    public final int symptomCount;
    public final int bowelCount;
    public TodayLogStatus(int mealCount, int symptomCount, int bowelCount) {
        this.mealCount = mealCount;
        this.symptomCount = symptomCount;
        this.bowelCount = bowelCount;
    }
    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TodayLogStatus)) return false;
        TodayLogStatus t = (TodayLogStatus) other;
        return this.mealCount == t.mealCount && this.symptomCount == t.symptomCount && this.bowelCount == t.bowelCount;
    }
    @Override public final int hashCode() {
        // Combines the counts as (meal*31 + symptom)*31 + bowel. For counts 1, 2, 3 this gives 31,
        // then 33*31 = 1023, then 1026. Large counts wrap silently on int overflow.
        int partial = Integer.hashCode(mealCount) * 31;
        int combined = (partial + Integer.hashCode(symptomCount)) * 31;
        return Integer.hashCode(bowelCount) + combined;
    }
    @Override public final String toString() {
        return new StringBuilder("TodayLogStatus(mealCount=").append(mealCount).append(", symptomCount=").append(symptomCount).append(", bowelCount=").append(bowelCount).append(")").toString();
    }
}
