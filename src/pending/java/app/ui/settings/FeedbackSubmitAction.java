package app.ui.settings;

import com.prirozo.app.ui.settings.FeedbackViewModel;

import kotlin.jvm.functions.Function1;
import coroutines.SuspendLambda;
import flow.MutableStateFlow;
import flow.MutableStateFlow2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import result.ResultKt;

/**
 * Suspend callback that publishes a UiErrorState carrying the captured message.
 */
public final class FeedbackSubmitAction extends SuspendLambda implements Function1 {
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

    /**
     * Each call builds a fresh instance with the same view model and message and runs it
     * immediately.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object continuation) {
        ((FeedbackSubmitAction) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwIfFailed(obj);
        MutableStateFlow mutableStateFlow = this.$viewModel._state;
        ((MutableStateFlow2) mutableStateFlow).compare(null, new UiErrorState(this.$msg));
        return Unit.INSTANCE;
    }
}
