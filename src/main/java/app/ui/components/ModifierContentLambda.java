/*
 * Restart lambda for three composables that take only a modifier: classId 0 draws
 * SereneSkeletonRows, 1 draws GBTBrainShape, and any other value draws GBTToolsShape. Each branch
 * passes the captured modifier and the stored changed mask, ORed with 1 and refreshed.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.settings.GutBrainTrainingUi;

public final class ModifierContentLambda implements Function2 {
    public final int classId;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * Parameters come in the order modifier, changed mask, classId; for example (modifier, 0, 1)
     * later redraws GBTBrainShape with flags derived from 0 | 1 = 1.
     */
    public ModifierContentLambda(Modifier modifier, int i, int i7) {
        this.classId = i7;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iUpdateChangedFlags;
        int i7 = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i7) {
            case 0:
                iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MotionComponentsKt.SereneSkeletonRows(this.$modifier, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                GutBrainTrainingUi.GBTBrainShape(this.$modifier, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                GutBrainTrainingUi.GBTToolsShape(this.$modifier, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
