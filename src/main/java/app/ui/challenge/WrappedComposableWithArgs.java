/*
 * Restarts one of two composables with arguments captured at construction and is invoked with a
 * Composer and an Integer. The constructor taking a ChallengeGroup fixes kind 0 and leads to
 * RoadmapRow. The constructor taking a Modifier fixes kind 1 and leads to
 * TodayScreenComponents.SymptomScoreChip.
 */
package app.ui.challenge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.today.TodayScreenComponents;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class WrappedComposableWithArgs implements Function2 {
    public final int $changed;
    public final String arg2;
    /**
     * Holds a ChallengeGroup for kind 0 or a Modifier for kind 1. kind and this field are set by
     * the same constructor, so the casts in invoke always match.
     */
    public final Object arg3;
    public final int arg4;
    public final int kind;

    public WrappedComposableWithArgs(int i, ChallengeGroup group, String str, int i2) {
        this.kind = 0;
        this.arg4 = i;
        this.arg3 = group;
        this.arg2 = str;
        this.$changed = i2;
    }

    public WrappedComposableWithArgs(String str, int i, Modifier modifier, int i2) {
        this.kind = 1;
        this.arg2 = str;
        this.arg4 = i;
        this.arg3 = modifier;
        this.$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Integer num = (Integer) obj2;
        switch (this.kind) {
            case 0:
                num.intValue();
                Composer composer = (Composer) obj;
                // As in WrappedComposable, bit 0 is set on the saved flags before
                // updateChangedFlags, so the restarted call is treated as forced.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                ChallengeHistoryScreenKt.RoadmapRow(this.arg4, (ChallengeGroup) this.arg3, this.arg2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // getClass only dereferences the Integer and throws if it is null; its value is
                // otherwise unused.
                num.getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                int i = this.arg4;
                Modifier modifier = (Modifier) this.arg3;
                TodayScreenComponents.SymptomScoreChip(this.arg2, i, modifier, composer2, updateChangedFlags2, 0);
                return Unit.INSTANCE;
        }
    }
}
