/*
 * Returns count divided by $total as a Float on each call, or 0 when $total is zero or negative.
 * For example, count 3 and $total 4 give 0.75, and $total 0 gives 0 instead of Infinity or NaN.
 */
package app.ui.challenge;

import kotlin.jvm.functions.Function0;

public final class RatioProvider implements Function0 {
    public final int $total;
    public final int count;

    public RatioProvider(int i, int i2) {
        this.$total = i;
        this.count = i2;
    }

    @Override
    public final Object invoke() {
        return Float.valueOf(this.$total > 0 ? (float) this.count / this.$total : 0.0f);
    }
}
