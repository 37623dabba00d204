/*
 * Restart body for three screen-level composables that share one set of fields. The first
 * constructor takes an explicit kind and fills the fields for the meal log screen (kind 0) or
 * DormeToScreen (kind 1). The second fixes kind 2 and stores a challenge group, an int, a label
 * and a Function1 for the test-day card. invoke casts the fields back to the types the chosen
 * screen takes.
 */
package app.ui.logging;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.challenge.ChallengeComposables2;
import app.ui.challenge.ChallengeGroup;

import com.prirozo.app.ui.logging.LoggingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MealLogWrapper implements Function2 {
    /**
     * Function0 for kinds 0 and 1, ChallengeGroup for kind 2.
     */
    public final Object onThird;
    /**
     * LoggingViewModel for kinds 0 and 1, Function1 callback for kind 2.
     */
    public final Object model;
    /**
     * Changed flags for kinds 0 and 1; for kind 2 it carries the int value handed to the card.
     */
    public final int flags;
    public final String text;
    public final Function0 onFirst;
    public final Function0 onSecond;
    /**
     * Extra flag mask for kinds 0 and 1; for kind 2 it is the changed mask itself.
     */
    public final int extraFlags;
    public final int kind;

    public MealLogWrapper(Function0 onEdit, Function0 onSave, Function0 onDelete, String id, LoggingViewModel loggingViewModel, int flags, int extraFlags, int kind) {
        this.kind = kind;
        this.onFirst = onEdit;
        this.onSecond = onSave;
        this.onThird = onDelete;
        this.text = id;
        this.model = loggingViewModel;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    public MealLogWrapper(ChallengeGroup group, int value, String label, kotlin.jvm.functions.Function1 callback, Function0 onFirst, Function0 onSecond, int changed) {
        this.kind = 2;
        this.onThird = group;
        this.flags = value;
        this.text = label;
        this.model = callback;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.extraFlags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The parameters not captured here get null, and the final mask is extraFlags with
                // a fixed bit pattern ORed in.
                MealLogScreenKt.MealLogScreen(this.onFirst, this.onSecond, (Function0) this.onThird, this.text, null, null, null, null, null, (LoggingViewModel) this.model, null, composer, $changed, 0, this.extraFlags | 0x5F0);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DormeToScreenKt.DormeToScreen(this.onFirst, this.onSecond, (Function0) this.onThird, this.text, (LoggingViewModel) this.model, composer2, $changed2, this.extraFlags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                // Kind 2 derives its changed mask from extraFlags, because flags holds the card's
                // int value.
                int $changed3 = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags | 1);
                ChallengeComposables2.TestDayCard((ChallengeGroup) this.onThird, this.flags, this.text, (kotlin.jvm.functions.Function1) this.model, this.onFirst, this.onSecond, composer3, $changed3);
                return Unit.INSTANCE;
        }
    }
}
