/*
 * Supplies the captured progress as a Float: unchanged when kind is 0, clamped for any other kind.
 */
package app.ui.food;

import kotlin.jvm.functions.Function0;

public final class CoercedFloatSupplier implements Function0 {

    public final int kind;

    public final float $progress;

    public CoercedFloatSupplier(float progress, int kind) {
        this.kind = kind;
        this.$progress = progress;
    }

    @Override
    public final Object invoke() {
        // Example: progress 1.4 gives 1.4 for kind 0 but 1.0 for kind 1, and -0.2 with kind 1
        // gives 0.0.
        switch (kind) {
            case 0:
                return Float.valueOf($progress);
            default:
                // clamped to the range 0..1
                return Float.valueOf(kotlin.ranges.RangesKt.coerceIn($progress, 0.0f, 1.0f));
        }
    }
}
