/*
 * Keeps the state of RenewalNotificationScheduler.cancelRenewalWork across suspensions, including
 * the scheduler, a tag and a Mutex. On resume it records the result and calls the method again,
 * with null as its first argument.
 */
package app.notifications.injection;

import com.prirozo.app.notifications.RenewalNotificationScheduler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

// Suspension state of RenewalNotificationScheduler.cancelRenewalWork.
public final class RenewalScheduleContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public RenewalNotificationScheduler schedulerRef;
    public String tag;
    public Mutex holder;
    public final RenewalNotificationScheduler scheduler;

    public RenewalScheduleContinuation(RenewalNotificationScheduler scheduler, ContinuationImpl completion) {
        super(completion);
        this.scheduler = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks the call as a resumption through this object.
        this.state |= Integer.MIN_VALUE;
        return scheduler.cancelRenewalWork(null, this);
    }
}
