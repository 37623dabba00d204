/*
 * Captures every argument of one TodayScreenComponents.PhaseCard call, so the composition can
 * rerun just that call when the card needs recomposing. invoke casts its first argument to the
 * composer, ignores the unboxed int, and replays the stored values in their original order.
 */
package app.ui.today;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.Pair;

public final class HeaderRecomposeLambda implements Function2 {
    public final int flags;
    public final String title;
    public final Pair subtitleState;
    public final String subtitle;
    public final int level;
    public final List items;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Modifier.Companion modifier;
    /**
     * This is the changed mask of the original call. On each replay its lowest bit is ORed in
     * before updateChangedFlags, which Compose reads as a forced recomposition.
     */
    public final int changedFlags;

    public HeaderRecomposeLambda(int flags, String title, Pair pair, String str, int level, List items, Function0 onFirst, Function0 composeNodeFactory, Modifier.Companion modifier, int changedFlags) {
        this.flags = flags;
        this.title = title;
        this.subtitleState = pair;
        this.subtitle = str;
        this.level = level;
        this.items = items;
        this.onFirst = onFirst;
        // The constructor's eighth argument, named composeNodeFactory, is stored as onSecond and
        // handed to PhaseCard in that same position.
        this.onSecond = composeNodeFactory;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        TodayScreenComponents.PhaseCard(this.flags, this.title, this.subtitleState, this.subtitle, this.level, this.items, this.onFirst, this.onSecond, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
