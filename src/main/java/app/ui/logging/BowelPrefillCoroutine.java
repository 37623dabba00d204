/*
 * Coroutine body that asks the logging view model to load prefill data for one bowel entry when an
 * id is present. create copies the captured model and id into a fresh instance bound to the given
 * continuation. invoke builds that instance and runs it at once, and invokeSuspend does the work
 * without ever suspending.
 */
package app.ui.logging;

import com.prirozo.app.ui.logging.LoggingViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BowelPrefillCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String bowelId;
    public final LoggingViewModel model;

    public BowelPrefillCoroutine(LoggingViewModel model, String bowelId, Continuation continuation) {
        super(2, continuation);
        this.bowelId = bowelId;
        this.model = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BowelPrefillCoroutine(this.model, this.bowelId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BowelPrefillCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A null id makes the run a no-op that still completes with Unit; the obj argument is
        // ignored either way.
        if (this.bowelId != null) {
            this.model.loadBowelPrefillById(this.bowelId);
        }
        return Unit.INSTANCE;
    }
}
