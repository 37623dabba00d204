/*
 * Keeps the paused state of a DispatchingCollector.fetchUnreadCount call. It holds the value the
 * call resumes with, the sign-flagged resume point, the collector to call back, and a second
 * DispatchingCollector slot named source.
 */
package app.ui.today;

import app.challenge.DispatchingCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReadSuspendState extends ContinuationImpl {
    public DispatchingCollector source;
    public Object result;
    public int label;
    public final DispatchingCollector owner;

    public ReadSuspendState(DispatchingCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed for the state machine in fetchUnreadCount()
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchUnreadCount(null, this);
    }
}
