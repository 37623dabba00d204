/*
 * Coroutine body that asks the LoggingViewModel to load a symptom prefill: by id when one was
 * supplied, otherwise with the no-argument loader. invoke builds a fresh copy through create and
 * runs invokeSuspend synchronously, returning Unit.
 */
package app.ui.logging;

import com.prirozo.app.ui.logging.LoggingViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SymptomPrefillLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Captured id, which may be null; its content is not checked before use.
     */
    public final String prefillId;
    public final LoggingViewModel viewModel;

    public SymptomPrefillLoader(LoggingViewModel viewModel, String prefillId, Continuation continuation) {
        super(2, continuation);
        this.prefillId = prefillId;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SymptomPrefillLoader(this.viewModel, this.prefillId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SymptomPrefillLoader loader = (SymptomPrefillLoader) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Only null selects the no-argument loader; every non-null id is forwarded as it is.
        if (this.prefillId != null) {
            this.viewModel.loadSymptomPrefillById(this.prefillId);
        } else {
            this.viewModel.loadSymptomPrefill();
        }
        return Unit.INSTANCE;
    }
}
