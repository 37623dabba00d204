/*
 * Restart lambda for SereneLoadingSkeleton that captures the modifier, padding, an enabled flag, a
 * count and both Compose masks. For any classId, invoke makes the same call. It passes the default
 * mask unchanged and the changed mask with bit 0 set.
 */
package app.ui.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddedContainer implements Function2 {
    public final int classId;
    public final Modifier $modifier;
    public final PaddingValues $paddingValues;
    public final boolean $enabled;
    public final int $count;
    public final int $$changed;
    /**
     * Default mask telling SereneLoadingSkeleton which parameters take their defaults; unlike
     * $$changed it is forwarded without adjustment.
     */
    public final int $$default;

    /**
     * Parameter order is modifier, padding, enabled, count, changed mask, default mask, then
     * classId.
     */
    public PaddedContainer(Modifier modifier, PaddingValues paddingValues, boolean z9, int i, int i7, int i9, int i10) {
        this.classId = i10;
        this.$modifier = modifier;
        this.$paddingValues = paddingValues;
        this.$enabled = z9;
        this.$count = i;
        this.$$changed = i7;
        this.$$default = i9;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing 1 into the stored mask before updateChangedFlags forces the restarted body
                // to run; a stored mask of 0 becomes 1.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MotionComponentsKt.SereneLoadingSkeleton(this.$modifier, this.$paddingValues, this.$enabled, this.$count, composer, iUpdateChangedFlags, this.$$default);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MotionComponentsKt.SereneLoadingSkeleton(this.$modifier, this.$paddingValues, this.$enabled, this.$count, composer2, iUpdateChangedFlags2, this.$$default);
                return Unit.INSTANCE;
        }
    }
}
