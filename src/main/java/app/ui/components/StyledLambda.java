package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Replays a call to RiskBadges.BadgeImpl with the label, colors, modifier and enabled flag
 * captured at construction, drawing with the Composer passed as the first argument.
 */
public final class StyledLambda implements Function2 {
    public final long color;
    public final boolean enabled;
    public final String label;
    public final Modifier modifier;
    public final int changedFlags;
    public final long textColor;

    public StyledLambda(String label, long color, long textColor, Modifier modifier, boolean enabled, int changedFlags) {
        this.label = label;
        this.color = color;
        this.textColor = textColor;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored flags get their low bit set before updateChangedFlags, so the badge
        // recomposes on this call rather than skipping; the int second argument is unboxed and
        // otherwise ignored.
        RiskBadges.BadgeImpl_eopBjH0(this.label, this.color, this.textColor, this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
