/*
 * Value holder for three colors kept as packed Compose Color longs, with equality, hashing and
 * text built from the Color helpers so instances holding the same three colors compare equal.
 */
package app.ui.membership;

import androidx.compose.ui.graphics.Color;

public final class MembershipHighlights {
    public final long selectedPlan;
    public final long savingsStart;
    public final long savingsEnd;

    public MembershipHighlights(long j, long j2, long j3) {
        this.selectedPlan = j;
        this.savingsStart = j2;
        this.savingsEnd = j3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipHighlights)) {
            return false;
        }
        MembershipHighlights membershipHighlights = (MembershipHighlights) obj;
        return Color.equals_impl0(this.selectedPlan, membershipHighlights.selectedPlan) && Color.equals_impl0(this.savingsStart, membershipHighlights.savingsStart) && Color.equals_impl0(this.savingsEnd, membershipHighlights.savingsEnd);
    }

    @Override
    public final int hashCode() {
        // Combines the three color hashes with multiplier 31, selectedPlan first; hashes 1, 2 and
        // 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        return Color.hashCode_impl(this.savingsEnd) + (Color.hashCode_impl(this.savingsStart) + Color.hashCode_impl(this.selectedPlan) * 31) * 31;
    }

    @Override
    public final String toString() {
        String color_impl = Color.toString_impl(this.selectedPlan);
        String color_impl2 = Color.toString_impl(this.savingsStart);
        return "MembershipHighlights(selectedPlan=" + color_impl + ", savingsStart=" + color_impl2 + ", savingsEnd=" + Color.toString_impl(this.savingsEnd) + ")";
    }
}
