/*
 * Packs the captured arguments of one of four composables into shared fields and replays the call
 * when Compose invokes it with a composer. classId chooses the target: 0 is CoachTooltipCard, 1 is
 * SereneStaggeredItem, 2 is ActivityTileCell, and 3 or any other value is MealTimeSubRow. The
 * first and third constructors fix classId at 0 and 3. The general constructor takes classId as an
 * argument, so its untyped arguments must match the casts of the branch it selects. Each branch
 * ignores the incoming changed value and passes the stored mask, with its lowest bit set, through
 * updateChangedFlags.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.progress.WeeklyReportScreenKt;
import app.ui.settings.SettingsComponentsKt;

import kotlin.Unit;

public final class DelegatingComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the switch branch in invoke; every value outside 0 to 2 reaches MealTimeSubRow.
     */
    public final int classId;
    public final Object viewModel;
    public final int intArg;
    public final int secondIntArg;
    public final Object thirdArg;
    public final Object secondLambda;
    public final int changedFlags;

    // CoachTooltipCard
    public DelegatingComposable(CoachTooltipModel tooltip, int pos, int count, kotlin.jvm.functions.Function0 onNext, kotlin.jvm.functions.Function0 onSkip, int changed) {
        this.classId = 0;
        this.viewModel = tooltip;
        this.intArg = pos;
        this.secondIntArg = count;
        this.thirdArg = onNext;
        this.secondLambda = onSkip;
        this.changedFlags = changed;
    }

    /**
     * With classId 1, viewModel must be a String, type a Modifier.Companion and onClick a
     * two-argument function. With classId 2, viewModel must be an ImageVector, type a String and
     * onClick a Modifier. Otherwise invoke throws ClassCastException.
     */
    public DelegatingComposable(Object viewModel, int index, Object type, int colSpan, Object onClick, int changed, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
        this.intArg = index;
        this.thirdArg = type;
        this.secondIntArg = colSpan;
        this.secondLambda = onClick;
        this.changedFlags = changed;
    }

    /**
     * othersTitle is kept in secondLambda and onClick in thirdArg, the reverse of how the other
     * constructors use these slots; the default branch reads them back in that reversed placement.
     */
    public DelegatingComposable(String sectionId, String othersTitle, int predictedPortion, int feedback, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.classId = 3;
        this.viewModel = sectionId;
        this.secondLambda = othersTitle;
        this.intArg = predictedPortion;
        this.secondIntArg = feedback;
        this.thirdArg = onClick;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                HomeCoachmarkKt.CoachTooltipCard((CoachTooltipModel) viewModel, intArg, secondIntArg, (kotlin.jvm.functions.Function0) thirdArg, (kotlin.jvm.functions.Function0) secondLambda, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The final 0 is passed as a fixed last int argument.
                MotionComponentsKt.SereneStaggeredItem((String) viewModel, intArg, (Modifier.Companion) thirdArg, secondIntArg, (kotlin.jvm.functions.Function2) secondLambda, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                WeeklyReportScreenKt.ActivityTileCell((ImageVector) viewModel, intArg, (String) thirdArg, secondIntArg, (Modifier) secondLambda, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SettingsComponentsKt.MealTimeSubRow((String) viewModel, (String) secondLambda, intArg, secondIntArg, (kotlin.jvm.functions.Function0) thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
