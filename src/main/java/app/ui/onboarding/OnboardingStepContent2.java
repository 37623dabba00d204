/*
 * Calls StudyBar again with the arguments it last received, so that composable can be recomposed
 * on its own.
 */
package app.ui.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class OnboardingStepContent2 implements Function2 {
    public final String title;
    public final String subtitle;
    public final int stepIndex;
    public final boolean enabled;
    public final String note;
    public final int flags;
    public final int changed;

    public OnboardingStepContent2(String title, String subtitle, int stepIndex, boolean enabled, String note, int flags, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.stepIndex = stepIndex;
        this.enabled = enabled;
        this.note = note;
        this.flags = flags;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // flags | 1 sets the lowest change bit before updateChangedFlags adjusts the value, and
        // the separate changed mask is passed through untouched.
        JourneyDietScreensKt.StudyBar(this.title, this.subtitle, this.stepIndex, this.enabled, this.note, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
        return Unit.INSTANCE;
    }
}
