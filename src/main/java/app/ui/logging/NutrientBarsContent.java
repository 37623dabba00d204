/*
 * Restart body that redraws the nutrient bars from three captured floats and a map. The floats are
 * passed in the order the constructor received them, together with the current composer and
 * updated changed flags.
 */
package app.ui.logging;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NutrientBarsContent implements Function2 {
    public final float floatA;
    public final float floatB;
    public final float floatC;
    public final Map nutrientMap;
    public final int flags;

    public NutrientBarsContent(float glucoseA, float fructoseA, float lactoseA, Map nutrientMap, int flags) {
        this.floatA = glucoseA;
        this.floatB = fructoseA;
        this.floatC = lactoseA;
        this.nutrientMap = nutrientMap;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low bit is set on the stored flags before updateChangedFlags adjusts them for the
        // re-invocation.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        MealDashboardComponentsKt.nutrientBars(this.floatA, this.floatB, this.floatC, this.nutrientMap, composer, $changed);
        return Unit.INSTANCE;
    }
}
