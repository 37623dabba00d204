/*
 * Click action that does nothing when it is built. Each invoke creates a fresh
 * AuthSideEffectHandler from the enabled flag, the auth view model, inputState, errorState and a
 * literal 0. It then hands source, successState, countdown and that handler to
 * RegisterScreenKt.runOrDefer.
 */
package app.ui.auth;

import androidx.compose.runtime.MutableState;

import com.prirozo.app.ui.auth.AuthViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthActionLambda implements Function0 {

   public final boolean enabled;
   public final AuthViewModel authViewModel;
   public final MutableState inputState;
   public final MutableState errorState;
   public final MutableState source;
   public final MutableState successState;
   public final MutableState countdown;

   public AuthActionLambda(boolean z, AuthViewModel authViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
      this.enabled = z;
      this.authViewModel = authViewModel;
      this.inputState = mutableState;
      this.errorState = mutableState2;
      this.source = mutableState3;
      this.successState = mutableState4;
      this.countdown = mutableState5;
   }

   @Override
   public final Object invoke() {
      boolean enabled = this.enabled;
      AuthViewModel authViewModel = this.authViewModel;
      MutableState inputState = this.inputState;
      MutableState errorState = this.errorState;
      // The trailing literal 0 is passed to AuthSideEffectHandler unchanged. inputState and
      // errorState go only to the handler, never to runOrDefer.
      AuthSideEffectHandler authSideEffectHandler = new AuthSideEffectHandler(enabled, authViewModel, inputState, errorState, 0);
      MutableState mutableState5 = this.successState;
      MutableState mutableState6 = this.countdown;
      // Argument order is source, successState, countdown, then the handler. This is the same
      // shape as the auth branch of ActionLambda.
      RegisterScreenKt.runOrDefer(this.source, mutableState5, mutableState6, authSideEffectHandler);
      return Unit.INSTANCE;
   }
}
