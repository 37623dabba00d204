/*
 * Coroutine body for a Compose effect that reacts to a successful auth state by calling exactly
 * one of two callbacks. On success, onProceed runs only if showPrompt holds true and onboarding is
 * not required; every other success case runs onFallback. Without success, neither callback runs.
 * create gives each launch a fresh instance, and invoke runs the body to completion at once.
 */
package app.ui.auth;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NavigateOnAuthState extends SuspendLambda implements Function2<Object, Object, Object> {

   public final Function0 onProceed;
   public final Function0 onFallback;
   public final State authState;
   /**
    * The value is cast to Boolean and unboxed, so it must hold a non-null Boolean whenever success
    * is true.
    */
   public final MutableState showPrompt;

   public NavigateOnAuthState(Function0 onProceed, Function0 onFallback, State authState, MutableState showPrompt, Continuation continuation) {
      super(2, continuation);
      this.onProceed = onProceed;
      this.onFallback = onFallback;
      this.authState = authState;
      this.showPrompt = showPrompt;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      State state = this.authState;
      MutableState mutableState = this.showPrompt;
      return new NavigateOnAuthState(onProceed, onFallback, state, mutableState, continuation);
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      NavigateOnAuthState navigateOnAuthState = (NavigateOnAuthState) create((CoroutineScope) obj, (Continuation) obj2);
      Unit unit = Unit.INSTANCE;
      navigateOnAuthState.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      State state = this.authState;
      // For example, success true, showPrompt true and requiresOnboarding true select onFallback.
      // Success true, showPrompt true and requiresOnboarding false select onProceed. Success false
      // calls nothing.
      if (((AuthUiState) state.getValue()).getSuccess()) {
          (((Boolean) showPrompt.getValue()).booleanValue() && !((AuthUiState) state.getValue()).getRequiresOnboarding()
                 ? onProceed : onFallback).invoke();
      }
      return Unit.INSTANCE;
   }
}
