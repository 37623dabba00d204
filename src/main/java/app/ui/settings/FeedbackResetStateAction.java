/*
 * Suspend body that, when run, writes FeedbackState.Submitted into the view model's
 * MutableStateFlow. invoke makes a fresh instance through create, bound to the given continuation,
 * and runs invokeSuspend at once. There is no suspension point, so the write completes before
 * invoke returns Unit.
 */
package app.ui.settings;

import com.prirozo.app.ui.settings.FeedbackViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import ui.FeedbackState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

/**
 * Suspend callback that puts the feedback screen state to Submitted once the server took it.
 */
public final class FeedbackResetStateAction extends SuspendLambda implements Function1<Object, Object> {
    public final FeedbackViewModel $viewModel;

    public FeedbackResetStateAction(FeedbackViewModel feedbackViewModel, Continuation continuation) {
        super(1, continuation);
        this.$viewModel = feedbackViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new FeedbackResetStateAction(this.$viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object continuation) {
        ((FeedbackResetStateAction) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failed Result; invoke always passes Unit, so that path
        // runs straight through.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.$viewModel.get_state();
        mutableStateFlow.setValue(FeedbackState.Submitted.INSTANCE);
        return Unit.INSTANCE;
    }
}
