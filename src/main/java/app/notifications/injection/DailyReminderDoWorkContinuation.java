/*
 * Fields carry the worker, session, name and tag of DailyReminderWorker.doWork across a
 * suspension. Resuming stores the result and calls doWork again with this object.
 */
package app.notifications.injection;

import com.prirozo.app.notifications.DailyReminderWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import session.UserSession;

// Suspension state of DailyReminderWorker.doWork.
public final class DailyReminderDoWorkContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public DailyReminderWorker workerRef;
    public UserSession dataHolder;
    public String name;
    public String tag;
    public final DailyReminderWorker worker;

    public DailyReminderDoWorkContinuation(DailyReminderWorker worker, ContinuationImpl completion) {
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
