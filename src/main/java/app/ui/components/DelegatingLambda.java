/*
 * Replays a call to PullToCheerOverlay with the state and modifier captured at construction,
 * drawing with the Composer passed in as the first argument; the second argument is unboxed and
 * dropped, and every value of kind leads to the same call.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DelegatingLambda implements Function2 {
    // Selects which of the merged composable lambdas this instance runs.
    public final int kind;
    public final CheerFeedback state;
    public final int changed;
    public final Modifier modifier;

    public DelegatingLambda(CheerFeedback cheerFeedback, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.state = cheerFeedback;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // With the low bit of changed set, the overlay redraws on this call even when
                // state and modifier are unchanged.
                PullToCheerComponents.PullToCheerOverlay(this.state, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                PullToCheerComponents.PullToCheerOverlay(this.state, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
