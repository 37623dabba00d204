/*
 * Keeps the state of WorkDatabaseCleaner.cancelLegacyReminders across suspensions in two untyped
 * slots plus result and state. On resume it records the result and calls that method again, with
 * null as its first argument and itself as the continuation.
 */
package app.notifications.injection;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of WorkDatabaseCleaner.cancelLegacyReminders.
public final class DelegatingContinuation extends ContinuationImpl {
    public Object first;
    public Object result;
    public Object second;
    public int state;
    public final WorkDatabaseCleaner delegate;

    public DelegatingContinuation(WorkDatabaseCleaner delegate, ContinuationImpl completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return delegate.cancelLegacyReminders(null, this);
    }
}
