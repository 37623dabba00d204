/*
 * Holds an icon, a count and a label. When invoked with a Composer, it renders them through
 * LogHubSheetKt.SummaryChip, passing the stored changed flags with bit 0 set so that call is
 * forced to run. Both branches of the switch make the same call, so the output does not depend on
 * kind.
 */
package app.ui.loghub;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class IconLabelContent implements Function2 {
    public final int changed;
    /**
     * Any value is accepted; case 0 and the default branch behave identically.
     */
    public final int kind;
    public final int count;
    public final ImageVector icon;
    public final String label;

    /**
     * The arguments come in a different order from the fields: kind is last.
     */
    public IconLabelContent(ImageVector imageVector, int count, String label, int changed, int kind) {
        this.kind = kind;
        this.icon = imageVector;
        this.count = count;
        this.label = label;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (kind) {
            case 0:
                LogHubSheetKt.SummaryChip(this.icon, this.count, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                LogHubSheetKt.SummaryChip(this.icon, this.count, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
