/*
 * Holds the saved state of a suspended onPreFling call on a CheerScrollConnection and resumes that
 * call by invoking the method again with itself.
 */
package app.ui.components;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PreFlingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CheerScrollConnection connection;

    public PreFlingContinuation(CheerScrollConnection connection, Continuation continuation) {
        super(continuation);
        this.connection = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend function it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Whatever the call returns, including a suspend marker, goes straight back to the
        // resumer.
        return this.connection.onPreFling_QWom1Mo(0L, this);
    }
}
