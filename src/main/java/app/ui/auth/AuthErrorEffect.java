/*
 * Coroutine body for a Compose effect that moves a pending error text from the auth UI state into
 * a local message state. It then asks the view model to clear its error. Each launch goes through
 * create, which copies the State, the view model and the message holder into a new instance.
 * invoke then runs invokeSuspend to completion without suspending.
 */
package app.ui.auth;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.prirozo.app.ui.auth.AuthViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AuthErrorEffect extends SuspendLambda implements Function2<Object, Object, Object> {

   public final State errorState;
   public final AuthViewModel authViewModel;
   public final MutableState errorMessage;

   public AuthErrorEffect(State state, AuthViewModel authViewModel, MutableState mutableState, Continuation continuation) {
      super(2, continuation);
      this.errorState = state;
      this.authViewModel = authViewModel;
      this.errorMessage = mutableState;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      AuthViewModel authViewModel = this.authViewModel;
      MutableState mutableState = this.errorMessage;
      return new AuthErrorEffect(errorState, authViewModel, mutableState, continuation);
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      AuthErrorEffect authErrorEffect = (AuthErrorEffect) create((CoroutineScope) obj, (Continuation) obj2);
      Unit unit = Unit.INSTANCE;
      authErrorEffect.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      // The value of errorState is cast to AuthUiState, so that State must hold one.
      String error = ((AuthUiState) errorState.getValue()).getError();
      // When there is no error nothing is written, so a message shown earlier stays in
      // errorMessage.
      if (error != null) {
         errorMessage.setValue(error);
         // The text is copied before clearError runs, so it is already in errorMessage whatever
         // clearError does to the view model's own copy.
         authViewModel.clearError();
      }
      return Unit.INSTANCE;
   }
}
