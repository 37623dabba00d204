/*
 * Replays ArticleDetailScreenKt.ListItemRow_9z6LAg8 with a captured title, subtitle and two
 * colours held as packed long values. It uses the saved changed flags with bit 0 set.
 */
package app.ui.knowledge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class TitledText implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    /**
     * Colour values are stored as raw longs and passed through without conversion.
     */
    public final long primaryColor;
    public final long secondaryColor;
    public final int flags;

    public TitledText(String title, String subtitle, long primaryColor, long secondaryColor, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ArticleDetailScreenKt.ListItemRow_9z6LAg8(this.title, this.subtitle, this.primaryColor, this.secondaryColor, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
