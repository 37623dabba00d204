/*
 * Stores the arguments of one TodayScreenComponents.DigestComparisonRow call and replays that call
 * when the composition invokes it, using the same label, caption, unit, value and two booleans.
 */
package app.ui.today;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class MetricRecomposeLambda implements Function2 {
    public final String label;
    public final String caption;
    public final String unit;
    public final double value;
    public final boolean enabled;
    public final boolean selected;
    public final int flags;
    public final int extraFlags;

    public MetricRecomposeLambda(String str, String str2, String str3, double d, boolean z4, boolean z6, int flags, int extraFlags) {
        this.label = str;
        this.caption = str2;
        this.unit = str3;
        this.value = d;
        this.enabled = z4;
        this.selected = z6;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only flags gets its lowest bit forced on through updateChangedFlags. extraFlags is
        // passed through unchanged as the final argument.
        TodayScreenComponents.DigestComparisonRow(this.label, this.caption, this.unit, this.value, this.enabled, this.selected, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
