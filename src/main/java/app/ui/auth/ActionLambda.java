/*
 * Packs two different click handlers into one Function0, and the constructor used sets kind to
 * choose which branch invoke runs. With kind 0, the handler holds an auth view model, a UI State
 * and eight mutable states. On invoke it builds an AuthActionHandler from the flag, the view
 * model, the State and five of those states, then passes the other three states and the handler to
 * RegisterScreenKt.runOrDefer. With kind 1, the handler holds a coroutine scope, a reminder view
 * model, a string, a context, a result launcher, a callback and a list, and invoke forwards all of
 * them to JourneyReminderKt.startSave. Each call returns Unit.
 */
package app.ui.auth;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.prirozo.app.ui.auth.AuthViewModel;
import com.prirozo.app.ui.onboarding.JourneyReminderViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import androidx.activity.compose.ManagedActivityResultLauncher;
import app.ui.onboarding.JourneyReminderKt;

public final class ActionLambda implements Function0 {

   /**
    * The Object fields hold values of different types depending on the constructor, and invoke
    * casts them back by kind. A cast done under the wrong kind would throw ClassCastException.
    */
   public final Object owner;
   public final Object state;
   public final MutableState showSuccess;
   public final MutableState showError;
   public final MutableState source;
   public final Object extra;
   public final Object target;
   public final Object launcher;
   public final Object callback;
   public final Object items;
   /**
    * Only the auth constructor sets 0 and only the reminder constructor sets 1. invoke runs the
    * reminder branch for any value other than 0.
    */
   public final int kind;
   public final boolean flag;

   /**
    * In this variant, mutableState4 through mutableState8 are stored in the Object fields extra,
    * target, launcher, callback and items. invoke later casts them back to MutableState.
    */
   public ActionLambda(boolean z, AuthViewModel authViewModel, State state, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
      this.kind = 0;
      this.flag = z;
      this.owner = authViewModel;
      this.state = state;
      this.showSuccess = mutableState;
      this.showError = mutableState2;
      this.source = mutableState3;
      this.extra = mutableState4;
      this.target = mutableState5;
      this.launcher = mutableState6;
      this.callback = mutableState7;
      this.items = mutableState8;
   }

   /**
    * In this variant, owner, state, extra, target, launcher, callback and items hold objects that
    * are not states. Only showSuccess, showError and source keep MutableState holders.
    */
   public ActionLambda(boolean z, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, JourneyReminderViewModel journeyReminderViewModel, String str, Context context, ManagedActivityResultLauncher launcherCallback, MutableState mutableState3, Function0 composeNodeFactory, List list) {
      this.kind = 1;
      this.flag = z;
      this.owner = coroutineScope;
      this.showSuccess = mutableState;
      this.showError = mutableState2;
      this.state = journeyReminderViewModel;
      this.extra = str;
      this.target = context;
      this.launcher = launcherCallback;
      this.source = mutableState3;
      this.callback = composeNodeFactory;
      this.items = list;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
         {
            AuthViewModel owner = (AuthViewModel) this.owner;
            State state = (State) this.state;
            MutableState showError = this.showError;
            MutableState target = (MutableState) this.target;
            boolean flag = this.flag;
            MutableState showSuccess = this.showSuccess;
            MutableState source = this.source;
            MutableState extra = (MutableState) this.extra;
            // The handler captures showSuccess, showError, source, extra and target. launcher,
            // callback and items go separately as the first three arguments of runOrDefer.
            AuthActionHandler handler = new AuthActionHandler(flag, owner, state, showSuccess, showError, source, extra, target);
            MutableState callback = (MutableState) this.callback;
            MutableState items = (MutableState) this.items;
            // The real action sits in the handler. This branch only wires it up and returns
            // Unit.INSTANCE to meet Function0's Object result.
            RegisterScreenKt.runOrDefer((MutableState) this.launcher, callback, items, handler);
            return Unit.INSTANCE;
         }
         default:
         {
            boolean flag = this.flag;
            CoroutineScope owner = (CoroutineScope) this.owner;
            MutableState showSuccess = this.showSuccess;
            MutableState showError = this.showError;
            JourneyReminderViewModel state = (JourneyReminderViewModel) this.state;
            String extra = (String) this.extra;
            Context target = (Context) this.target;
            ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) this.launcher;
            MutableState source = this.source;
            // This path always passes the literal "off" to startSave as the mode, ahead of the
            // reminder id.
            JourneyReminderKt.startSave(target, showSuccess, showError, source, state, launcher, (Function0) this.callback, "off", extra, (List) this.items, owner, flag);
            return Unit.INSTANCE;
         }
      }
   }
}
