/*
 * Works as a Compose restart callback: invoke receives the composer, switches on classId and
 * re-calls InviteContentKt.InviteStatCard with the arguments captured at construction. Both
 * branches make the identical call, so classId changes only which private method runs. The second
 * invoke argument is ignored.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * One class serves two stat cards. classId 0 renders the creator program's card and any other value
 * the invite card; both are InviteStatCard now.
 */
public final class ComposeDelegate implements Function2 {
    public final boolean $accent;
    public final int $changed;
    public final Modifier $modifier;
    public final int $$changed;
    public final String $subtitle;
    public final String $title;
    public final int classId;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.classId) {
            case 0:
                return kolStatCard$lambda$1((Composer) composer);
            default:
                return InviteStatCard$lambda$1((Composer) composer);
        }
    }

    /**
     * Argument order differs from field order: the last int becomes classId, and the first two
     * ints become $$changed and $changed.
     */
    public ComposeDelegate(String str, String str2, Modifier modifier, boolean z, int i, int i2, int i3) {
        this.classId = i3;
        this.$title = str;
        this.$subtitle = str2;
        this.$modifier = modifier;
        this.$accent = z;
        this.$$changed = i;
        this.$changed = i2;
    }

    private Unit kolStatCard$lambda$1(Composer composer) {
        // Sets bit 0 of the stored flags (e.g. 4 becomes 5) before they pass through
        // updateChangedFlags, while $changed is passed on as given.
        InviteContentKt.InviteStatCard(this.$title, this.$subtitle, this.$modifier, this.$accent, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$changed);
        return Unit.INSTANCE;
    }

    private Unit InviteStatCard$lambda$1(Composer composer) {
        InviteContentKt.InviteStatCard(this.$title, this.$subtitle, this.$modifier, this.$accent, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$changed);
        return Unit.INSTANCE;
    }
}
