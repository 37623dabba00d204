/*
 * Restart lambda that calls TodayScreenComponents.SupplementLogCapsule_8V94_ZQ again with the
 * text, color, content callback, icon and modifier it captured, so recomposition redraws the
 * capsule unchanged.
 */
package app.ui.today;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TodayTextIconLambda implements Function2 {
    public final String text;
    public final long color;
    public final Function0 content;
    public final ImageVector icon;
    public final Modifier modifier;
    public final int changed;

    public TodayTextIconLambda(String text, long color, Function0 content, ImageVector icon, Modifier modifier, int changed) {
        this.text = text;
        this.color = color;
        this.content = content;
        this.icon = icon;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        // As in TodayIconTitleLambda, the saved flags are ORed with 1 and passed through
        // updateChangedFlags so the call is forced. The trailing 0 requests no defaults.
        TodayScreenComponents.SupplementLogCapsule_8V94_ZQ(
                this.text,
                this.color,
                this.content,
                this.icon,
                this.modifier,
                $composer2,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
