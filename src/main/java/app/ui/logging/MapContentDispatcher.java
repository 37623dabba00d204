/*
 * Restart body that redraws the meal type breakdown card from a captured map and changed flags,
 * using the current composer.
 */
package app.ui.logging;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapContentDispatcher implements Function2 {
    public final Map map;
    public final int flags;
    public final int kind;

    public MapContentDispatcher(Map map, int flags, int kind) {
        this.kind = kind;
        this.map = map;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Both branches make the same call, so kind does not change the output; the map is handed
        // over without any cast or check.
        switch (this.kind) {
            case 0 -> {
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MealDashboardComponentsKt.mealTypeBreakdownCard(this.map, composer, $changed);
                return Unit.INSTANCE;
            }
            default -> {
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MealDashboardComponentsKt.mealTypeBreakdownCard(this.map, composer, $changed2);
                return Unit.INSTANCE;
            }
        }
    }
}
