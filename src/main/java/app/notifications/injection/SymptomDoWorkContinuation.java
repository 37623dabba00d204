/*
 * Fields carry the worker, session, name and tag of SymptomReminderWorker.doWork across a
 * suspension. Resuming stores the result and calls doWork again with this object.
 */
package app.notifications.injection;

import com.prirozo.app.notifications.SymptomReminderWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import session.UserSession;

// Suspension state of SymptomReminderWorker.doWork.
public final class SymptomDoWorkContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public SymptomReminderWorker workerRef;
    public UserSession dataHolder;
    public String name;
    public String tag;
    public final SymptomReminderWorker worker;

    public SymptomDoWorkContinuation(SymptomReminderWorker worker, ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of state so doWork can tell a resumption through this object from a
        // fresh call.
        this.state |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}
