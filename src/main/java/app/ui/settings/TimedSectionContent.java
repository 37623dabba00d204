/*
 * Restart callback that calls SafeAvoidCard_3IgeMak again whenever the composer recomposes its
 * scope. It passes the title, color, item list, flag and change mask captured at construction.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class TimedSectionContent implements Function2 {
    public final String $title;
    /**
     * A color packed into a long, passed through to the card unchanged.
     */
    public final long $color;
    public final List $items;
    public final boolean $$default;
    public final int $$changed;

    public TimedSectionContent(String title, long color, List items, boolean flag, int changed) {
        this.$title = title;
        this.$color = color;
        this.$items = items;
        this.$$default = flag;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming change mask is cast to Integer and discarded, so a non-Integer argument
        // throws ClassCastException; the stored mask is used instead.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing in 1 sets the force bit so the card recomposes rather than skipping;
        // updateChangedFlags then normalizes the rest of the mask.
        EatingOutScreenKtKt.SafeAvoidCard_3IgeMak(this.$title, this.$color, this.$items, this.$$default, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
