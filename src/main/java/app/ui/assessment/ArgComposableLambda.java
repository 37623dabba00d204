/*
 * Re-calls one of two result card composables with the same captured arguments each time it is
 * invoked with a composer. The constructor stores three strings, a Function0, the caller's changed
 * flags and an index, and kind picks the target: 0 calls the assessment advice card, and any other
 * value calls the onboarding result card. Each call rebuilds the changed flags and returns Unit.
 */
package app.ui.assessment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.ui.onboarding.OnboardingScreenKt;

import kotlin.Unit;

public final class ArgComposableLambda implements Function2 {
    public final int kind;
    public final String label;
    public final String subtitle;
    public final String hint;
    public final Function0 content;
    public final int flags;
    public final int index;

    /**
     * The parameter order differs from the field order: the fifth argument becomes flags, the
     * sixth becomes index and the last becomes kind.
     */
    public ArgComposableLambda(final String label, final String subtitle, final String hint, final Function0 content, final int i, final int index, final int i2) {
        this.kind = i2;
        this.label = label;
        this.subtitle = subtitle;
        this.hint = hint;
        this.content = content;
        this.flags = i;
        this.index = index;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        switch (this.kind) {
            case 0: {
                final int $changed;
                // ORing in 0x1 sets the low bit, which Compose reads as forcing the card to run
                // rather than skip. The default branch below applies the same rule.
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                final String label = this.label;
                final String subtitle = this.subtitle;
                final String hint = this.hint;
                final Function0 content = this.content;
                AssessmentResultScreenKt.ResultAdviceCard(label, subtitle, hint, content, (Composer) composer, $changed, this.index);
                return Unit.INSTANCE;
            }
            default: {
                final int $changed;
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                final String label = this.label;
                final String subtitle = this.subtitle;
                final String hint = this.hint;
                final Function0 content = this.content;
                OnboardingScreenKt.ResultCard(label, subtitle, hint, content, (Composer) composer, $changed, this.index);
                return Unit.INSTANCE;
            }
        }
    }
}
