/*
 * Suspend body that writes a new FeedbackState.Error wrapping $msg into the view model's
 * MutableStateFlow. The message is captured once at construction and carried into each copy made
 * by create, so every run publishes the same text. invoke runs invokeSuspend directly and returns
 * Unit without suspending.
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
 * Suspend callback that publishes the error state carrying the captured message.
 */
public final class FeedbackSubmitAction extends SuspendLambda implements Function1<Object, Object> {
    public final FeedbackViewModel $viewModel;
    public final String $msg;

    public FeedbackSubmitAction(FeedbackViewModel feedbackViewModel, String str, Continuation continuation) {
        super(1, continuation);
        this.$viewModel = feedbackViewModel;
        this.$msg = str;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new FeedbackSubmitAction(this.$viewModel, this.$msg, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object continuation) {
        ((FeedbackSubmitAction) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.$viewModel.get_state();
        // A new Error instance is built on each run. StateFlow drops values equal to the current
        // one, so whether collectors see a repeat as a change depends on how Error defines
        // equality.
        mutableStateFlow.setValue(new FeedbackState.Error(this.$msg));
        return Unit.INSTANCE;
    }
}
