/*
 * One restart callback shared by two composables that each take two ints and two callbacks. The
 * variant picks TimePickerDialogHost or MoodStressSection. Each branch casts the stored callbacks
 * to the function types its target expects, sets the force bit in the flags and makes the call.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Function;

import app.ui.today.TodayScreenComponents;

import kotlin.Unit;

public final class PairedSectionLambda implements Function2 {

    public final int variant;
    /**
     * These are the first two int arguments of whichever composable the variant selects.
     */
    public final int firstValue;
    public final int secondValue;
    /**
     * Both callback fields are typed Function and cast per variant. Variant 0 needs a
     * Function2 and a Function0; any other variant needs two ValueCallbacks. The
     * wrong kind fails with ClassCastException in invoke.
     */
    public final Function firstCallback;
    public final Function secondCallback;
    /**
     * Changed flags captured from the call being restarted; they are shared by both branches.
     */
    public final int changedFlags;

    public PairedSectionLambda(int firstValue, int secondValue, Function firstCallback, Function secondCallback, int changedFlags, int variant) {
        this.variant = variant;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // variant 0 hosts the time picker, any other the mood and stress section
        switch (this.variant) {
        case 0:
            {
                Composer composer = (Composer) rawComposer;
                ((Number) rawChanged).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The casts happen only at invoke time, so a mismatched callback fails on
                // recomposition, not on construction.
                SettingsComponentsKt.TimePickerDialogHost(this.firstValue, this.secondValue, (Function2) this.firstCallback, (Function0) this.secondCallback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        // Any nonzero variant, negatives included, takes this branch.
        default:
            {
                Composer composer = (Composer) rawComposer;
                ((Number) rawChanged).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Both callbacks are cast to Function1 here, each taking one argument.
                TodayScreenComponents.MoodStressSection(this.firstValue, this.secondValue, (Function1) this.firstCallback, (Function1) this.secondCallback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
