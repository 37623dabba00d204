/*
 * Restart lambda shared by three composables. It stores one call's arguments and, when Compose
 * invokes it again, calls the composable picked by kind with the same content, the two long values
 * and refreshed change flags. Kinds 0 and 1 expect content to be a String; any other kind expects
 * a List.
 */
package app.ui.knowledge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;

import app.ui.progress.ProgressScreenKt;

public final class ComposeFunctionAdapter implements Function2 {
    public final int kind;
    public final Object content;
    public final int flags;
    public final long firstValue;
    public final long secondValue;

    public ComposeFunctionAdapter(Object content, long firstValue, long secondValue, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // Bit 0 is set on the stored flags before updateChangedFlags, and the result
                // becomes the callee's changed argument.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ArticleDetailScreenKt.RichContent_1wkBAMs((String) this.content, this.firstValue, this.secondValue, composer, updatedFlags);
                break;
            case 1:
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ProgressScreenKt.StressLegendRow_1wkBAMs((String) this.content, this.firstValue, this.secondValue, composer, updatedFlags2);
                break;
            // Every kind other than 0 and 1 lands here, so content must be a List or the cast
            // throws.
            default:
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ProgressScreenKt.moodScatterChart_1wkBAMs((List) this.content, this.firstValue, this.secondValue, composer, updatedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
