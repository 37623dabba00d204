/*
 * Replays one of two text components with a captured string and modifier when the composition asks
 * for it. A which value of 0 selects TodayScreenComponents.DailyTipCard, and any other value
 * selects InsightBar.
 */
package app.ui.today;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextRecomposeLambda implements Function2 {
    public final int which;
    public final String text;
    public final Modifier.Companion modifier;
    public final int flags;

    /**
     * Argument order differs from field order: the third argument is the changed mask and the
     * fourth selects the component.
     */
    public TextRecomposeLambda(String str, Modifier.Companion modifier, int i4, int i5) {
        this.which = i5;
        this.text = str;
        this.modifier = modifier;
        this.flags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (which) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The lowest bit of flags is forced on before updateChangedFlags, and the trailing
                // 0 is passed unchanged to both components.
                TodayScreenComponents.DailyTipCard(text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), 0);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                TodayScreenComponents.InsightBar(text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), 0);
                return Unit.INSTANCE;
            }
        }
    }
}
