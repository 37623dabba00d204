/*
 * Restarts one of three composables with arguments saved at construction, as a Function2 that
 * takes a Composer and an ignored Integer. kind picks RoadmapCard, TimelineBarCard or AllDosesRow.
 * args is cast to the Map, ChallengeGroup or List that function expects and is passed along with
 * arg.
 */
package app.ui.challenge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

public final class WrappedComposable implements Function2 {
    public final int arg;
    public final Object args;
    public final int changed;
    public final int kind;

    public WrappedComposable(int i, int i2, int i3, Object obj) {
        this.kind = i3;
        this.args = obj;
        this.arg = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // The saved changed flags get their lowest bit set, which Compose uses as the
                // forced-recomposition bit for restart calls, and then go through
                // updateChangedFlags before reaching the composable.
                ChallengeHistoryScreenKt.RoadmapCard((Map) this.args, this.arg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ChallengeComposables2.TimelineBarCard((ChallengeGroup) this.args, this.arg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ChallengeComposables2.AllDosesRow((List) this.args, this.arg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
