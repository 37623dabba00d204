/*
 * Restart callback that calls the week detail content again with the arguments it captured.
 * Compose invokes it with a Composer when the scope must recompose. It forwards the eight captured
 * values unchanged and rebuilds the changed flags so the call is forced. The variant field picks a
 * branch, but each branch makes the same call.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.util.Set;

import kotlin.Unit;

public final class ControlsLambda implements Function2 {

    /**
     * The constructor's last argument sets this selector. Any value other than 0, negatives
     * included, takes the default branch.
     */
    public final int variant;
    public final int $weekIndex;
    public final boolean $isUnlocked;
    public final int $completedDays;
    /**
     * Passed through as given. Nothing here copies or checks the set, so its contents are whatever
     * the caller holds when the restart runs.
     */
    public final Set $selectedDays;
    public final Function1 $onDaySelected;
    public final Function0 $onBack;
    public final Function0 $medicationSection;
    public final Function2 $content;
    /**
     * Changed flags from the call being restarted. They are reused so the stability information
     * for each parameter carries over.
     */
    public final int $$changedFlags;

    public ControlsLambda(int weekIndex, boolean isUnlocked, int completedDays, Set selectedDays, Function1 onDaySelected, Function0 onBack, Function0 medicationSection, Function2 content, int changedFlags, int variant) {
        this.variant = variant;
        this.$weekIndex = weekIndex;
        this.$isUnlocked = isUnlocked;
        this.$completedDays = completedDays;
        this.$selectedDays = selectedDays;
        this.$onDaySelected = onDaySelected;
        this.$onBack = onBack;
        this.$medicationSection = medicationSection;
        this.$content = content;
        this.$$changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // both variants render the same week detail content
        switch (this.variant) {
        case 0:
            {
                Composer composer = (Composer) rawComposer;
                ((Number) rawChanged).intValue();
                // OR-ing in bit 0 sets the force flag, so GutBrainWeekDetailContent recomposes
                // instead of skipping. The incoming changed value is unboxed but ignored.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1);
                GutBrainTrainingUi.GutBrainWeekDetailContent(this.$weekIndex, this.$isUnlocked, this.$completedDays, this.$selectedDays, this.$onDaySelected, this.$onBack, this.$medicationSection, this.$content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        // Reached for every variant except 0.
        default:
            {
                Composer composer = (Composer) rawComposer;
                ((Number) rawChanged).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1);
                GutBrainTrainingUi.GutBrainWeekDetailContent(this.$weekIndex, this.$isUnlocked, this.$completedDays, this.$selectedDays, this.$onDaySelected, this.$onBack, this.$medicationSection, this.$content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
