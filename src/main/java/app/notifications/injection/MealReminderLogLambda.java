/*
 * Wraps one call to ChallengeCatalog.logEvent as a one-argument suspend function. invoke builds a
 * fresh copy tied to the given completion, and that copy's invokeSuspend logs the stored tag and
 * name under the code given at construction, with the label "log_hub", using the worker's
 * application context.
 */
package app.notifications.injection;

import com.prirozo.app.notifications.MealReminderWorker;

import catalog.ChallengeCatalog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

// Suspend lambda that hands the meal reminder text to ChallengeCatalog.logEvent.
public final class MealReminderLogLambda extends SuspendLambda implements Function1<Object, Object> {
    public final int logCode;
    public final String name;
    public final String tag;
    public final MealReminderWorker worker;

    public MealReminderLogLambda(MealReminderWorker worker, int logCode, String tag, String name, Continuation completion) {
        super(1, completion);
        this.worker = worker;
        this.logCode = logCode;
        this.tag = tag;
        this.name = name;
    }

    @Override
    public final Continuation create(Continuation completion) {
        String tag = this.tag;
        String name = this.name;
        return new MealReminderLogLambda(worker, this.logCode, tag, name, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        // The value from invokeSuspend is dropped and Unit returned, which matches because the
        // logging call does not suspend.
        MealReminderLogLambda lambda = (MealReminderLogLambda)this.create((Continuation)completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ChallengeCatalog.logEvent(worker.getApplicationContext(), this.logCode, this.tag, this.name, "log_hub");
        return Unit.INSTANCE;
    }
}
