/*
 * Continuation frame for AppSyncCollector.runStartupSync. When resumed, it stores the result and
 * sets the top bit of stateFlags. It then calls runStartupSync again, passing itself as the frame.
 */
package com.prirozo.app;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {

   public final AppSyncCollector owner;
   public AppSyncCollector first;
   public String tag;
   public Serializable second;
   public int stateFlags;
   public Serializable third;
   public int label;
   public Object result;

   public ContinuationState(AppSyncCollector appSyncCollector, Continuation continuation) {
      super(continuation);
      this.owner = appSyncCollector;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Integer.MIN_VALUE has only the sign bit set, so this OR leaves the lower bits of
      // stateFlags as they were.
      this.stateFlags |= Integer.MIN_VALUE;
      return owner.runStartupSync(this);
   }
}
