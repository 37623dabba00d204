/*
 * Carries a suspended call's state into the delegate: when resumed it stores the result, sets
 * label's top bit, and calls the delegate's e with null and itself.
 */
package com.prirozo.app;

import D0.j_2;

import b2.c_2;

import kotlin.coroutines.Continuation;

public final class ResumableContinuation extends c_2 {
    public j_2 ownerState;
    public Object result;
    public int label;
    public final j_2 delegate;

    public ResumableContinuation(j_2 delegate, Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.e(null, this);
    }
}
