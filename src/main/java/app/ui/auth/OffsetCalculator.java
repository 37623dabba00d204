/*
 * Maps an (x, y) pair of floats to a Compose Offset through one of two fixed formulas chosen by
 * $variant, scaled and shifted by the three stored floats.
 */
package app.ui.auth;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;

public final class OffsetCalculator implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $variant;
    public final float $scaleX;
    // Variant 0: horizontal shift; otherwise: vertical scale.
    public final float $shiftOrScaleY;
    // Variant 0: vertical scale; otherwise: vertical shift.
    public final float $scaleOrShiftY;

    public OffsetCalculator(float scaleX, float shiftOrScaleY, float scaleOrShiftY, int variant) {
        this.$variant = variant;
        this.$scaleX = scaleX;
        this.$shiftOrScaleY = shiftOrScaleY;
        this.$scaleOrShiftY = scaleOrShiftY;
    }

    @Override
    public final Object invoke(Object x, Object y) {
        int variant = this.$variant;
        // Both arguments must be Floats; a null or another type throws on the cast or the
        // unboxing.
        float floatValue = (Float) x;
        float floatValue2 = (Float) y;
        switch (variant) {
            case 0:
                // Example with x = 0, y = 0, scales of 1 and zero shift: x gives 100*2 + 32.3 =
                // 232.3 and y gives 200 - 85.2 = 114.8.
                return Offset.box_impl(OffsetKt.Offset(((floatValue + 100.0F) * 2.0F + 32.3F) * this.$scaleX + this.$shiftOrScaleY,
                        ((floatValue2 + 100.0F) * 2.0F - 85.2F) * this.$scaleOrShiftY));
            default:
                {
                    // Rotates the point by 45 degrees before scaling.
                    float f = floatValue * 0.70710677F + 100.0F;
                    // With x = y = 0, f is 100 and f2 is 0. The result is then 116.05 times
                    // $scaleX, and 804.8 times the vertical scale plus the shift.
                    float f2 = floatValue2 * 0.70710677F;
                    return Offset.box_impl(OffsetKt.Offset(((f - f2) * 1.75F - 58.95F) * this.$scaleX,
                            ((f + f2) * 1.75F + 629.8F) * this.$shiftOrScaleY + this.$scaleOrShiftY));
                }
        }
    }
}
