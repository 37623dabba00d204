/*
 * Re-invokes FodmapLevelButton when the runtime restarts its recompose scope, replaying the
 * captured text, description, colour, enabled flag, click callback and modifier with the stored
 * change mask forced.
 */
package app.ui.logging;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UpdateChangedLambda implements Function2 {
    public final String text;
    public final String description;
    /**
     * Packed Compose colour value, passed through as a raw long.
     */
    public final long color;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;

    public UpdateChangedLambda(String text, String description, long color, boolean enabled, Function0 onClick, Modifier modifier, int changedFlags) {
        this.text = text;
        this.description = description;
        this.color = color;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Setting bit 0 forces the restart, e.g. a stored mask of 6 becomes 7 before
        // updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MealLogScreenKt.FodmapLevelButton_T042LqI(this.text, this.description, this.color, this.enabled, this.onClick, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
