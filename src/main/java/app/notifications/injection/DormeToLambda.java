/*
 * Wraps one call to ChallengeCatalog.logEvent as a one-argument suspend function. invoke builds a
 * fresh copy tied to the given completion, and that copy's invokeSuspend logs the stored tag and
 * name under code 4001 with the label "symptom_log", using the worker's application context.
 */
package app.notifications.injection;

import com.prirozo.app.notifications.SymptomReminderWorker;

import catalog.ChallengeCatalog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

// Suspend lambda that hands the symptom reminder text to ChallengeCatalog.logEvent.
public final class DormeToLambda extends SuspendLambda implements Function1<Object, Object> {
    public final String name;
    public final String tag;
    public final SymptomReminderWorker worker;

    public DormeToLambda(SymptomReminderWorker worker, String tag, String name, Continuation completion) {
        super(1, completion);
        this.worker = worker;
        this.tag = tag;
        this.name = name;
    }

    @Override
    public final Continuation create(Continuation completion) {
        String tag = this.tag;
        String name = this.name;
        return new DormeToLambda(worker, tag, name, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        DormeToLambda lambda = (DormeToLambda)this.create((Continuation)completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result is a failure; the Unit that invoke passes never is.
        ResultKt.throwOnFailure(result);
        ChallengeCatalog.logEvent(worker.getApplicationContext(), 4001, this.tag, this.name, "symptom_log");
        return Unit.INSTANCE;
    }
}
