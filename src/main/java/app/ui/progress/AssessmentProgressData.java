/*
 * Immutable value holder pairing a baseline assessment total with the latest one. It also carries
 * the latest week number, both timestamps in milliseconds and an integer ibsFeatureMatch. The
 * constructor maps its arguments in declaration order, and equals, hashCode and toString all cover
 * the same six fields, so two instances with equal fields behave as the same value in maps and
 * state comparisons.
 */
package app.ui.progress;

public final class AssessmentProgressData {
    public final int baselineTotal;
    public final int latestTotal;
    public final int latestWeek;
    public final long baselineDateMs;
    public final long latestDateMs;
    public final int ibsFeatureMatch;

    /**
     * Arguments are stored unchecked in field order: i, i2 and i3 are the two totals and the week,
     * j and j2 the two timestamps, and i4 the feature match.
     */
    public AssessmentProgressData(int i, int i2, int i3, long j, long j2, int i4) {
        this.baselineTotal = i;
        this.latestTotal = i2;
        this.latestWeek = i3;
        this.baselineDateMs = j;
        this.latestDateMs = j2;
        this.ibsFeatureMatch = i4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssessmentProgressData)) {
            return false;
        }
        AssessmentProgressData assessmentProgressData = (AssessmentProgressData) obj;
        // Every field is compared by value, and equality requires all six to match, which keeps
        // equals consistent with hashCode.
        return this.baselineTotal == assessmentProgressData.baselineTotal && this.latestTotal == assessmentProgressData.latestTotal && this.latestWeek == assessmentProgressData.latestWeek && this.baselineDateMs == assessmentProgressData.baselineDateMs && this.latestDateMs == assessmentProgressData.latestDateMs && this.ibsFeatureMatch == assessmentProgressData.ibsFeatureMatch;
    }

    public final int hashCode() {
        // Fields are folded with multiplier 31, starting from baselineTotal and adding
        // ibsFeatureMatch last. For example, baselineTotal 1 with all other fields 0 gives 31^5 =
        // 28629151. Long fields enter through Long.hashCode, which xors their upper and lower 32
        // bits.
        return Integer.hashCode(this.ibsFeatureMatch) + ((((Integer.hashCode(this.baselineTotal) * 31 + this.latestTotal) * 31 + this.latestWeek) * 31 + Long.hashCode(this.baselineDateMs)) * 31 + Long.hashCode(this.latestDateMs)) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AssessmentProgressData(baselineTotal=");
        sb.append(this.baselineTotal);
        sb.append(", latestTotal=");
        sb.append(this.latestTotal);
        sb.append(", latestWeek=");
        sb.append(this.latestWeek);
        sb.append(", baselineDateMs=");
        sb.append(this.baselineDateMs);
        sb.append(", latestDateMs=");
        sb.append(this.latestDateMs);
        sb.append(", ibsFeatureMatch=");
        return sb.append(this.ibsFeatureMatch).append(")").toString();
    }
}
