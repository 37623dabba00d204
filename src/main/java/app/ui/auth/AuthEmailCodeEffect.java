/*
 * Coroutine body for a Compose effect. It tells the auth view model to adopt an email code that
 * has already been sent, but only when sendCode is true and email is neither null nor blank.
 * create copies the captured values into a new instance for each launch, and invoke runs that
 * instance straight away. The body never suspends, so it always finishes with Unit.
 */
package app.ui.auth;

import com.prirozo.app.ui.auth.AuthViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class AuthEmailCodeEffect extends SuspendLambda implements Function2<Object, Object, Object> {

   public final boolean sendCode;
   public final String email;
   public final AuthViewModel authViewModel;

   public AuthEmailCodeEffect(boolean z, String str, AuthViewModel authViewModel, Continuation continuation) {
      super(2, continuation);
      this.sendCode = z;
      this.email = str;
      this.authViewModel = authViewModel;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      String str = this.email;
      AuthViewModel authViewModel = this.authViewModel;
      AuthEmailCodeEffect authEmailCodeEffect = new AuthEmailCodeEffect(sendCode, str, authViewModel, continuation);
      return authEmailCodeEffect;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      // invoke builds a new instance through create and runs its body synchronously, with Unit as
      // the resume value.
      AuthEmailCodeEffect authEmailCodeEffect = (AuthEmailCodeEffect) create((CoroutineScope) obj, (Continuation) obj2);
      Unit unit = Unit.INSTANCE;
      authEmailCodeEffect.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      // If the coroutine was resumed with a failure result, this rethrows it before any field is
      // read.
      ResultKt.throwOnFailure(obj);
      if (sendCode) {
         String str = this.email;
         // For example, sendCode true with email "   " skips the call because whitespace-only text
         // counts as blank. A value such as "x" makes the call.
         if (str != null && !StringsKt.isBlank(str)) {
            authViewModel.adoptInitialEmailCodeSent();
         }
      }
      return Unit.INSTANCE;
   }
}
