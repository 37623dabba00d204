/*
 * Coroutine body for a Compose effect that sends the invite code typed so far to the auth view
 * model for checking. The text is trimmed first. When the trimmed text has six or more characters
 * it is sent as is; otherwise an empty string is sent. create makes a fresh instance for each
 * launch, and invoke runs it through without suspending.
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
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class InviteCodeCheckEffect extends SuspendLambda implements Function2<Object, Object, Object> {

   public final AuthViewModel authViewModel;
   public final MutableState inviteCodeState;

   public InviteCodeCheckEffect(AuthViewModel authViewModel, MutableState mutableState, Continuation continuation) {
      super(2, continuation);
      this.authViewModel = authViewModel;
      this.inviteCodeState = mutableState;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      InviteCodeCheckEffect inviteCodeCheckEffect = new InviteCodeCheckEffect(authViewModel, inviteCodeState, continuation);
      return inviteCodeCheckEffect;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      InviteCodeCheckEffect inviteCodeCheckEffect = (InviteCodeCheckEffect) create((CoroutineScope) obj, (Continuation) obj2);
      Unit unit = Unit.INSTANCE;
      inviteCodeCheckEffect.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      State state = this.inviteCodeState;
      // For example, "  abc12 " trims to 5 characters and sends "", while " abc123 " trims to 6
      // and sends "abc123". The trim is computed twice, once for the length check and once for the
      // argument.
      if (StringsKt.trim((String) state.getValue()).toString().length() >= 6) {
         authViewModel.checkInviteCode(StringsKt.trim((String) state.getValue()).toString());
      } else {
         // Short input still calls checkInviteCode with "" rather than skipping the call, so the
         // view model also hears about input that is too short.
         authViewModel.checkInviteCode("");
      }
      return Unit.INSTANCE;
   }
}
