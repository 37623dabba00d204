/*
 * Suspend block that acts only when the recorded flag is true. It copies the entity's stress and
 * mood into the two counters, calls consumeRecordingLimit on the view model, and then runs onDone.
 * create gives each run a fresh object over the same captured view model, callback and states.
 * invoke runs that object to completion in one pass, because nothing in the body suspends.
 */
package app.ui.today;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import com.prirozo.app.data.local.entity.DormeToEntity;
import com.prirozo.app.ui.today.TodayViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class SymptomRecordEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TodayViewModel viewModel;
    public final Function0 onDone;
    public final State isRecordedState;
    public final State dormeToState;
    public final MutableIntState stressState;
    public final MutableIntState moodState;

    public SymptomRecordEffect(TodayViewModel todayViewModel, Function0 composeNodeFactory, State state, State state2, MutableIntState mutableIntState, MutableIntState mutableIntState2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = todayViewModel;
        this.onDone = composeNodeFactory;
        this.isRecordedState = state;
        this.dormeToState = state2;
        this.stressState = mutableIntState;
        this.moodState = mutableIntState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableIntState mutableIntState = this.stressState;
        MutableIntState mutableIntState2 = this.moodState;
        return new SymptomRecordEffect(this.viewModel, this.onDone, this.isRecordedState, this.dormeToState, mutableIntState, mutableIntState2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SymptomRecordEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The flag is read once per run. When it is false, the counters, the view model and the
        // callback are all left untouched.
        if (((Boolean) this.isRecordedState.getValue()).booleanValue()) {
            MutableIntState mutableIntState = this.stressState;
            DormeToEntity dormeToEntity = (DormeToEntity) this.dormeToState.getValue();
            // Unlike SymptomDefaultsEffect, this overwrites the counter unconditionally. An entity
            // stress of 4 sets the counter to 4 even if it held 2, and a null entity resets it to
            // 0.
            mutableIntState.setIntValue(dormeToEntity != null ? dormeToEntity.getStress() : 0);
            MutableIntState mutableIntState2 = this.moodState;
            DormeToEntity dormeToEntity2 = (DormeToEntity) this.dormeToState.getValue();
            // Mood gets the same treatment from a second read of the state: an entity mood of 2
            // sets the counter to 2, and null sets it to 0.
            mutableIntState2.setIntValue(dormeToEntity2 != null ? dormeToEntity2.getMood() : 0);
            // Both counters are updated before consumeRecordingLimit and onDone run, so anything
            // onDone triggers already sees the new stress and mood values.
            this.viewModel.consumeRecordingLimit();
            this.onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
