/*
 * Holds one animation time value and turns it into eased progress values for the success screen.
 * Both helpers read the stored time through AnimationSpecs.progress, and equality and hashing
 * depend on that time alone.
 */
package app.ui.membership;

import animation.AnimationSpecs;

public final class MembershipSuccessMotion {
    public final double time;

    public MembershipSuccessMotion(double time) {
        this.time = time;
    }

    /** Cubic Bernstein blend of four values, driven by a smoothstep of the progress between 1.5 and 2.3. */
    public final double blend(double p0, double p1, double p2, double p3) {
        double t = AnimationSpecs.progress(time, 1.5, 2.3);
        // s is the smoothstep 3t²−2t³. For example, t=0.5 gives (3−1)·0.25=0.5.
        double s = (3.0 - 2 * t) * (t * t);
        double oneMinusS = 1 - s;
        double threeOneMinusS = 3.0 * oneMinusS;
        // With s=0.5 the weights on p0..p3 are 1/8, 3/8, 3/8 and 1/8. s=0 returns p0 and s=1
        // returns p3.
        return s * s * s * p3 + (threeOneMinusS * s * s * p2 + (oneMinusS * threeOneMinusS * s * p1 + oneMinusS * oneMinusS * oneMinusS * p0));
    }

    /** Cubic ease-out of the progress between start and end. */
    public final double easeOut(double start, double end) {
        double fromTime = AnimationSpecs.progress(time, start, end);
        double one = 1;
        // For fromTime=0.5 this gives 1−0.5³=0.875, so the value rises fast early and slows near
        // the end.
        return one - Math.pow(one - fromTime, 3);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MembershipSuccessMotion)) {
            return false;
        }
        MembershipSuccessMotion motion = (MembershipSuccessMotion) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Double.hashCode below, so equal objects hash alike.
        return Double.compare(time, motion.time) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(time);
    }

    @Override
    public final String toString() {
        return "MembershipSuccessMotion(time=" + time + ")";
    }
}
