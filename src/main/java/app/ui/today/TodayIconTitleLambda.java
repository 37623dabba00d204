/*
 * Restart lambda that calls TodayScreenComponents.StatusLogChip_fWhpE4E again with the icon,
 * title, subtitle, color, content callback and modifier captured at construction. This lets a
 * recomposition redraw the chip with the same inputs.
 */
package app.ui.today;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TodayIconTitleLambda implements Function2 {
    public final ImageVector icon;
    public final String title;
    public final String subtitle;
    public final long color;
    public final Function0 content;
    public final Modifier modifier;
    public final int changed;

    public TodayIconTitleLambda(ImageVector icon, String title, String subtitle, long color, Function0 content, Modifier modifier, int changed) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        // The saved changed flags get their lowest bit set before updateChangedFlags, which
        // Compose treats as a forced call rather than a skippable one. The final 0 requests no
        // defaults.
        TodayScreenComponents.StatusLogChip_fWhpE4E(
                this.icon,
                this.title,
                this.subtitle,
                this.color,
                this.content,
                this.modifier,
                $composer2,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
