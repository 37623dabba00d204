/*
 * A coroutine body that reads the support UI state once and, if chat is closed, clears three
 * visibility flags. create copies the captured states into a fresh instance bound to a new
 * continuation. invoke builds that instance and runs invokeSuspend directly.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class DismissFlagsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $nameDialogVisible;
    public final MutableState $sheetVisible$delegate;
    public final MutableState $targetVisible$delegate;
    /**
     * Read only once each time the body runs, not observed continuously.
     */
    public final State $uiState;

    public DismissFlagsEffect(State state, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.$uiState = state;
        this.$nameDialogVisible = mutableState;
        this.$sheetVisible$delegate = mutableState2;
        this.$targetVisible$delegate = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every run gets its own instance, so captured state is shared by reference while the
        // continuation is new.
        return new DismissFlagsEffect(this.$uiState, this.$nameDialogVisible, this.$sheetVisible$delegate, this.$targetVisible$delegate, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The body has no suspension point, so it runs to completion on the calling thread and
        // Unit is returned.
        DismissFlagsEffect dismissFlagsEffect = (DismissFlagsEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        dismissFlagsEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, following the coroutine convention.
        ResultKt.throwOnFailure(obj);
        // Reset the dialog and sheet flags once the chat is no longer open
        if (!((SupportState) this.$uiState.getValue()).getChatOpen()) {
            // All three flags go false together. If chatOpen turns false only after this runs,
            // nothing is cleared until the effect is launched again.
            this.$nameDialogVisible.setValue(Boolean.FALSE);
            this.$sheetVisible$delegate.setValue(Boolean.FALSE);
            this.$targetVisible$delegate.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
