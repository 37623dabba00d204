/*
 * Coroutine body that copies a prefilled DormeToEntity from the log UI state into separate Compose
 * state holders for each field. create and invoke follow the suspend-lambda pattern: invoke makes
 * a fresh copy bound to the given continuation and runs invokeSuspend on it directly. The copy
 * therefore happens synchronously and returns Unit. The initialized flag is both read and written
 * here, so runs after a successful copy change nothing.
 */
package app.ui.logging;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.prirozo.app.data.local.entity.DormeToEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Copies the prefilled symptom log into the editor state once.
public final class DormeToPrefill extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Guard flag shared with the caller. It becomes true only after a non-null prefill has been
     * copied, so while no prefill exists later runs keep checking.
     */
    public final MutableState<Boolean> initialized;
    public final State<LogUiState> logState;
    public final MutableState<String> idState;
    public final MutableLongState dateState;
    public final MutableFloatState bloatingState;
    public final MutableFloatState painState;
    public final MutableFloatState gasState;
    public final MutableIntState moodState;
    public final MutableIntState stressState;
    public final MutableState<String> notesState;

    public DormeToPrefill(MutableState<Boolean> initialized, State<LogUiState> logState, MutableState<String> idState, MutableLongState dateState, MutableFloatState bloatingState, MutableFloatState painState, MutableFloatState gasState, MutableIntState moodState, MutableIntState stressState, MutableState<String> notesState, Continuation continuation) {
        super(2, continuation);
        this.initialized = initialized;
        this.logState = logState;
        this.idState = idState;
        this.dateState = dateState;
        this.bloatingState = bloatingState;
        this.painState = painState;
        this.gasState = gasState;
        this.moodState = moodState;
        this.stressState = stressState;
        this.notesState = notesState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Every field is passed to the copy, so it writes to the same state objects as the
        // receiver.
        return new DormeToPrefill(this.initialized, this.logState, this.idState, this.dateState, this.bloatingState, this.painState, this.gasState, this.moodState, this.stressState, this.notesState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DormeToPrefill prefill = (DormeToPrefill) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        prefill.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        MutableState<Boolean> initialized = this.initialized;
        if (!initialized.getValue()) {
            // The prefill is read from the state's current value at run time, not at construction.
            DormeToEntity symptom = this.logState.getValue().getPrefillSymptom();
            if (symptom != null) {
                this.idState.setValue(symptom.getId());
                this.dateState.setLongValue(symptom.getDate());
                this.bloatingState.setFloatValue(symptom.getBloating());
                this.painState.setFloatValue(symptom.getPain());
                this.gasState.setFloatValue(symptom.getGas());
                this.moodState.setIntValue(symptom.getMood());
                this.stressState.setIntValue(symptom.getStress());
                String notes = symptom.getNotes();
                // Null notes become the empty string, so the notes state is given a non-null
                // String.
                if (notes == null) {
                    notes = "";
                }
                this.notesState.setValue(notes);
                // The flag is set last, after every field is written. When the prefill is null the
                // flag stays false.
                initialized.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
