/*
 * Restart lambda for aiExplainButton. It keeps the enabled flag, the route-warning flag, the
 * action and the changed bits from the first call, and replays that call with those stored values
 * when the composer invokes it again.
 */
package app.ui.food;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanFlagsComposable implements Function2 {

    public final Function0 $action;

    public final int $$changed;

    public final boolean $enabled;

    public final boolean $routeWarning;

    public BooleanFlagsComposable(boolean enabled, boolean routeWarning, Function0 action, int changed) {
        this.$enabled = enabled;
        this.$routeWarning = routeWarning;
        this.$action = action;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in 1 sets the force bit, so the replayed call recomposes rather than skipping
        // because of stale flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        FoodPhotoRecognizeScreenKt.aiExplainButton($enabled, $routeWarning, $action, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
