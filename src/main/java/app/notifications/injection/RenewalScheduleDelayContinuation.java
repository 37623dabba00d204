/*
 * Keeps the state of RenewalNotificationScheduler.scheduleRenewalReminders across suspensions,
 * including a tag, a Mutex and a delay in milliseconds. On resume it records the result and calls
 * the method again, with null and 0L as arguments.
 */
package app.notifications.injection;

import com.prirozo.app.notifications.RenewalNotificationScheduler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

// Suspension state of RenewalNotificationScheduler.scheduleRenewalReminders.
public final class RenewalScheduleDelayContinuation extends ContinuationImpl {
    public long delayMillis;
    public Object result;
    public int state;
    public RenewalNotificationScheduler schedulerRef;
    public String tag;
    public Mutex holder;
    public final RenewalNotificationScheduler scheduler;

    public RenewalScheduleDelayContinuation(RenewalNotificationScheduler scheduler, ContinuationImpl completion) {
        super(completion);
        this.scheduler = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks the call as a resumption through this object.
        this.state |= Integer.MIN_VALUE;
        return scheduler.scheduleRenewalReminders(null, 0L, this);
    }
}
