/*
 * An immutable value of three doubles, named bloating, pain and gas, and an int sample count, with
 * equality field by field. The no-argument constructor gives zeros in every field.
 */
package app.ui.progress;

public final class WeekAverage {
    public final double bloating;
    public final double pain;
    public final double gas;
    public final int sampleCount;

    public WeekAverage() {
        this(0.0d, 0.0d, 0.0d, 0);
    }

    public WeekAverage(double bloating, double pain, double gas, int sampleCount) {
        this.bloating = bloating;
        this.pain = pain;
        this.gas = gas;
        this.sampleCount = sampleCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeekAverage)) {
            return false;
        }
        WeekAverage that = (WeekAverage) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==, which
        // keeps equals consistent with Double.hashCode.
        if (Double.compare(this.bloating, that.bloating) != 0) {
            return false;
        }
        if (Double.compare(this.pain, that.pain) != 0) {
            return false;
        }
        if (Double.compare(this.gas, that.gas) != 0) {
            return false;
        }
        // All four fields must match; two values with the same averages but a different sample
        // count are unequal.
        return this.sampleCount == that.sampleCount;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with factor 31: ((h(bloating)*31 + h(pain))*31
        // + h(gas))*31 + h(sampleCount). Reordering the terms would change every hash.
        int hash = (((Double.hashCode(this.bloating) * 31) + Double.hashCode(this.pain)) * 31 + Double.hashCode(this.gas)) * 31;
        return Integer.hashCode(this.sampleCount) + hash;
    }

    @Override
    public final String toString() {
        // The output looks like WeekAvg(bloating=1.5, pain=0.0, gas=2.0, sampleCount=4), with the
        // doubles in Java's default decimal form.
        return new StringBuilder("WeekAvg(bloating=").append(this.bloating)
                .append(", pain=").append(this.pain).append(", gas=").append(this.gas).append(", sampleCount=").append(this.sampleCount).append(")").toString();
    }
}
