/*
 * Suspend block that seeds the stress and mood counters from the current DormeToEntity without
 * overwriting values already set. create builds a fresh copy bound to the same three states for
 * each run. invoke runs that copy straight to the end, since the body has no suspension point.
 */
package app.ui.today;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import com.prirozo.app.data.local.entity.DormeToEntity;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class SymptomDefaultsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State dormeToState;
    public final MutableIntState stressState;
    public final MutableIntState moodState;

    public SymptomDefaultsEffect(State state, MutableIntState mutableIntState, MutableIntState mutableIntState2, Continuation continuation) {
        super(2, continuation);
        this.dormeToState = state;
        this.stressState = mutableIntState;
        this.moodState = mutableIntState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableIntState mutableIntState = this.stressState;
        MutableIntState mutableIntState2 = this.moodState;
        return new SymptomDefaultsEffect(this.dormeToState, mutableIntState, mutableIntState2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and not kept. Each call gets a new instance through
        // create, so the states are shared between runs but the coroutine object is not.
        return ((SymptomDefaultsEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the block is resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        DormeToEntity dormeToEntity = (DormeToEntity) this.dormeToState.getValue();
        // With no entity loaded there is nothing to copy, so both counters keep their current
        // values.
        if (dormeToEntity == null) {
            return Unit.INSTANCE;
        }
        MutableIntState mutableIntState = this.stressState;
        MutableIntState mutableIntState2 = this.moodState;
        // A counter is filled only while it is still 0 and the entity holds a positive value. For
        // example, stress 0 with entity stress 3 becomes 3, stress 2 stays 2, and an entity stress
        // of 0 leaves the counter at 0.
        if (mutableIntState.getIntValue() == 0 && dormeToEntity.getStress() > 0) {
            mutableIntState.setIntValue(dormeToEntity.getStress());
        }
        // Mood follows the same rule on its own, so one counter can be seeded while the other is
        // left alone.
        if (mutableIntState2.getIntValue() == 0 && dormeToEntity.getMood() > 0) {
            mutableIntState2.setIntValue(dormeToEntity.getMood());
        }
        return Unit.INSTANCE;
    }
}
