/*
 * Restart body that calls legendRow again with the time, text and size captured when it was built,
 * whenever Compose re-runs this scope.
 */
package app.ui.logging;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposableTextCallWrapper implements Function2 {

    public final long timeMillis;

    public final String text;

    public final float size;

    public final int changedBits;

    public ComposableTextCallWrapper(long timeMillis, String text, float size, int changedBits) {
        this.timeMillis = timeMillis;
        this.text = text;
        this.size = size;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting the low bit before passing the flags tells Compose to run legendRow again
        // instead of skipping it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        MealDashboardComponentsKt.legendRow(timeMillis, text, size, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
