/*
 * Fields carry RenewalReminderWorker.doWork's worker, session, strings and an attempt counter
 * across a suspension. Resuming stores the result and calls doWork again with this object.
 */
package app.notifications.injection;

import com.prirozo.app.notifications.RenewalReminderWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import session.UserSession;

// Suspension state of RenewalReminderWorker.doWork.
public final class RenewalReminderDoWorkContinuation extends ContinuationImpl {
    public int attempt;
    public Object result;
    public int flags;
    public int state;
    public RenewalReminderWorker workerRef;
    public UserSession dataHolder;
    public String kind;
    public String name;
    public String tag;
    public final RenewalReminderWorker worker;

    public RenewalReminderDoWorkContinuation(RenewalReminderWorker worker, ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set on flags, marking the call as a resumption through this object.
        this.flags |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}
