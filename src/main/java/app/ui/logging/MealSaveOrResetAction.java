/*
 * Click action with two modes, chosen by constructor. Kind 0 reads the current meal form states
 * and hands them to LoggingViewModel.saveMeal. Kind 1 resets a separate set of form states to
 * starting values. Both kinds reuse the same fields, so each field's real type depends on kind and
 * invoke casts it back to match.
 */
package app.ui.logging;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.prirozo.app.ui.logging.LoggingViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MealSaveOrResetAction implements Function0 {
    public final int kind;
    /**
     * Kind 0: the LoggingViewModel; kind 1: the first float state.
     */
    public final Object firstSlot;
    /**
     * Kind 0: the string passed as saveMeal's first argument; kind 1: the second float state.
     */
    public final Object secondSlot;
    /**
     * Kind 0: the selected food-id list; kind 1: the third float state.
     */
    public final Object thirdSlot;
    public final MutableState pendingMealId;
    public final MutableLongState timestampState;
    public final MutableState noteState;
    /**
     * Kind 0: a string state; kind 1: an int state reset to 3.
     */
    public final MutableState intSlot;
    /**
     * Kind 0: a string state; kind 1: an int state reset to 0.
     */
    public final MutableState intSlot2;

    public MealSaveOrResetAction(LoggingViewModel loggingViewModel, String str, SnapshotStateList snapshotStateList, MutableState mutableState, MutableLongState mutableLongState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 0;
        this.firstSlot = loggingViewModel;
        this.secondSlot = str;
        this.thirdSlot = snapshotStateList;
        this.pendingMealId = mutableState;
        this.timestampState = mutableLongState;
        this.noteState = mutableState2;
        this.intSlot = mutableState3;
        this.intSlot2 = mutableState4;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // All values are read at click time, so the save reflects the form as it is now,
                // not as it was when the action was built.
                String str = (String) this.pendingMealId.getValue();
                long timestamp = this.timestampState.getLongValue();
                // The snapshot list is turned into a plain List for the view model call.
                List foodIds = ((SnapshotStateList) this.thirdSlot).toList();
                String str2 = (String) this.noteState.getValue();
                String str3 = (String) this.intSlot.getValue();
                String str4 = (String) this.intSlot2.getValue();
                ((LoggingViewModel) this.firstSlot).saveMeal((String) this.secondSlot, str, timestamp, foodIds, str2, str3, str4);
                break;
            default:
                this.pendingMealId.setValue((Object) null);
                // The timestamp restarts at the current wall-clock time in milliseconds rather
                // than at zero.
                long j = System.currentTimeMillis();
                this.timestampState.setLongValue(j);
                ((MutableFloatState) this.firstSlot).setFloatValue(0.0f);
                ((MutableFloatState) this.secondSlot).setFloatValue(0.0f);
                ((MutableFloatState) this.thirdSlot).setFloatValue(0.0f);
                ((MutableIntState) this.intSlot).setIntValue(3);
                ((MutableIntState) this.intSlot2).setIntValue(0);
                this.noteState.setValue("");
                break;
        }
        return Unit.INSTANCE;
    }

    public MealSaveOrResetAction(MutableFloatState mutableFloatState, MutableFloatState mutableFloatState2, MutableFloatState mutableFloatState3, MutableIntState mutableIntState, MutableIntState mutableIntState2, MutableLongState mutableLongState, MutableState mutableState, MutableState mutableState2) {
        this.kind = 1;
        this.pendingMealId = mutableState;
        this.timestampState = mutableLongState;
        this.firstSlot = mutableFloatState;
        this.secondSlot = mutableFloatState2;
        this.thirdSlot = mutableFloatState3;
        this.intSlot = mutableIntState;
        this.intSlot2 = mutableIntState2;
        this.noteState = mutableState2;
    }
}
