/*
 * Renders one small piece of Compose UI, chosen by an integer branch fixed at construction,
 * whenever Compose calls this two-argument function with a Composer and a boxed change-flag word.
 * Most branches emit a Material 3 TextButton whose click handler is a Function0 built from the
 * shared MutableState and cached in the composition with rememberedValue/updateRememberedValue. Of
 * the rest, one emits a clickable rounded Surface, two emit OutlinedTextFields that read the state
 * and write it through a cached handler, and one shows a character counter derived from the
 * state's string. Each case first decides whether it may skip, wraps its work in optional trace
 * events and yields Unit. Labels and content come from prebuilt lambdas held as static fields on
 * singleton classes from several UI packages.
 */
package app.ui.challenge;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Dp;

import app.ui.logging.DormeToLambdas;
import app.ui.membership.MembershipComposables;
import app.ui.onboarding.StepComposables;
import app.ui.settings.ComposableLambdas;
import app.ui.settings.MoreSettingsComposableSingletons;
import app.ui.settings.ProfileComposables;
import app.ui.settings.SettingsStateAction;
import app.ui.settings.StateSetterAction;
import app.ui.settings.StateUpdateHandler;
import app.ui.settings.SupportComposableSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable content for several screens, chosen by {@code branch}; every branch works on the same shared state.
 */
public final class TextButtonContent implements Function2 {
  /**
   * Picks the case that invoke runs. The values 0 through 21 each have their own case. Any other
   * value, including negatives and 22 or more, falls to the default case, which renders the last
   * button for the plan card.
   */
  public final int branch;
  /**
   * The one state object shared by every branch. Button branches only hand it to a callback
   * constructor. Branches 11, 15 and 17 cast its value to String, so for them it must hold a
   * String. Branch 11 also calls length() on it, so a null value throws there.
   */
  public final MutableState textState;

  /**
   * Both values are stored exactly as given and nothing is checked. A branch number with no case
   * of its own only shows up later, when composition reaches the default case.
   */
  public TextButtonContent(MutableState mutableState, int i) {
    this.branch = i;
    this.textState = mutableState;
  }

  /**
   * Compose passes the Composer first and the change-flag word second, both as Object. Each case
   * casts them back. Anything else passed in fails with a ClassCastException before any UI is
   * emitted.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    Unit unit;
    // The cases are independent and never fall through, because each ends with break after setting
    // unit. Only the selected case touches the composer during this call.
    switch (branch) {
      case 0:
        Composer composer = (Composer) obj;
        // The flag word arrives boxed as a Number and is unboxed once here. It is used both for
        // the skip test below and as the trace argument.
        int intValue = ((Number) obj2).intValue();
        // Skip path: when the low two bits of the flag word equal 2 and the composer reports it is
        // skipping, the previous output stays and nothing below runs, so no callback is built and
        // no trace is recorded. For example, flags 6 (binary 110) give 6 & 3 = 2 and may skip,
        // while flags 1 give 1 and always recompose.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // Trace events are recorded only while a composition trace is active. The key and label
          // identify this lambda in the trace output and do not change what is rendered.
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-347024952, intValue, -1, "com.prirozo.app.ui.challenge.ChallengeScreen.<anonymous>.<anonymous> (ChallengeScreen.kt:248)");
          }
          // A replace group surrounds the cached callback, so the remembered slot read next
          // belongs to that group. It must be closed with endReplaceGroup before the button is
          // emitted, or the composer's group nesting would be unbalanced.
          composer.startReplaceGroup(-1428774641);
          Object rememberedValue = composer.rememberedValue();
          MutableState textState$delegate = this.textState;
          // The composer returns its Empty sentinel only when nothing was stored at this slot yet,
          // so the callback is built once. Later recompositions reuse it without asking whether
          // textState is still the same object, so it keeps whichever state it was built with.
          if (rememberedValue == Composer.Companion.getEmpty()) {
            // This is the StateSetterAction from app.i18n, a different class from the settings one
            // imported above, even though they share a simple name. The integer is passed along
            // with the state unchanged.
            rememberedValue = new app.i18n.StateSetterAction(textState$delegate, 25);
            composer.updateRememberedValue(rememberedValue);
          }
          Function0 onClick = (Function0) rememberedValue;
          composer.endReplaceGroup();
          // The cached Function0 becomes onClick. The label comes from the unqualified
          // ComposableSingletons, which resolves to this package's holder. The two trailing ints
          // are the flag words that TextButton takes after the composer.
          ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3) ComposableSingletons.lambda17, composer, 805306374, 510);
          if (ComposerKt.isTraceInProgress()) {
            // This end call sits behind the same check as the start call, so an end is recorded
            // only when a matching start was recorded on this path.
            ComposerKt.traceEventEnd();
          }
        }
        // Unit is set on both the skip path and the render path, so the function returns the same
        // value either way.
        unit = Unit.INSTANCE;
        break;
      case 1:
        Composer composer2 = (Composer) obj;
        int intValue2 = ((Number) obj2).intValue();
        if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
          composer2.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1414547910, intValue2, -1, "com.prirozo.app.ui.challenge.ChallengeScreen.<anonymous> (ChallengeScreen.kt:262)");
          }
          composer2.startReplaceGroup(641850352);
          Object rememberedValue2 = composer2.rememberedValue();
          MutableState textState$delegate2 = this.textState;
          if (rememberedValue2 == Composer.Companion.getEmpty()) {
            // Same steps as branch 0, using its own group key, the i18n action with 26 and
            // lambda20 as the label.
            rememberedValue2 = new app.i18n.StateSetterAction(textState$delegate2, 26);
            composer2.updateRememberedValue(rememberedValue2);
          }
          Function0 onClick2 = (Function0) rememberedValue2;
          composer2.endReplaceGroup();
          ButtonKt.TextButton(onClick2, null, false, null, null, null, null, null, null, (Function3) ComposableSingletons.lambda20, composer2, 805306374, 510);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        unit = Unit.INSTANCE;
        break;
      case 2:
        Composer composer3 = (Composer) obj;
        int intValue3 = ((Number) obj2).intValue();
        if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
          composer3.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1195179303, intValue3, -1, "com.prirozo.app.ui.challenge.ChallengeScreen.<anonymous>.<anonymous> (ChallengeScreen.kt:275)");
          }
          composer3.startReplaceGroup(-1428736303);
          Object rememberedValue3 = composer3.rememberedValue();
          MutableState textState$delegate3 = this.textState;
          if (rememberedValue3 == Composer.Companion.getEmpty()) {
            // Branch 2 repeats branch 0's steps with its own group key, the i18n action with 27
            // and lambda24 as the label.
            rememberedValue3 = new app.i18n.StateSetterAction(textState$delegate3, 27);
            composer3.updateRememberedValue(rememberedValue3);
          }
          Function0 onClick3 = (Function0) rememberedValue3;
          composer3.endReplaceGroup();
          ButtonKt.TextButton(onClick3, null, false, null, null, null, null, null, null, (Function3) ComposableSingletons.lambda24, composer3, 805306374, 510);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        unit = Unit.INSTANCE;
        break;
      case 3:
        Composer composer4 = (Composer) obj;
        int intValue4 = ((Number) obj2).intValue();
        if ((intValue4 & 3) == 2 && composer4.getSkipping()) {
          composer4.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(6183682, intValue4, -1, "com.prirozo.app.ui.challenge.ChallengeScreen.<anonymous> (ChallengeScreen.kt:236)");
          }
          composer4.startReplaceGroup(641803893);
          Object rememberedValue4 = composer4.rememberedValue();
          MutableState textState$delegate4 = this.textState;
          if (rememberedValue4 == Composer.Companion.getEmpty()) {
            // SetStateLambda is neither imported nor qualified, so it resolves within this
            // package. It receives the shared state and the integer 2. As in branch 0, it is built
            // once per slot.
            rememberedValue4 = new SetStateLambda(textState$delegate4, 2);
            composer4.updateRememberedValue(rememberedValue4);
          }
          Function0 onClick4 = (Function0) rememberedValue4;
          composer4.endReplaceGroup();
          ButtonKt.TextButton(onClick4, null, false, null, null, null, null, null, null, (Function3) ComposableSingletons.lambda10, composer4, 805306374, 510);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        unit = Unit.INSTANCE;
        break;
      case 4:
        Composer composer5 = (Composer) obj;
        int intValue5 = ((Number) obj2).intValue();
        if ((intValue5 & 3) == 2 && composer5.getSkipping()) {
          composer5.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1086234041, intValue5, -1, "com.prirozo.app.ui.challenge.ChallengeScreen.<anonymous> (ChallengeScreen.kt:242)");
          }
          composer5.startReplaceGroup(641817435);
          Object rememberedValue5 = composer5.rememberedValue();
          MutableState textState$delegate5 = this.textState;
          if (rememberedValue5 == Composer.Companion.getEmpty()) {
            // Same as branch 3 except for the group key, the integer 3 passed to SetStateLambda
            // and lambda14 as the label.
            rememberedValue5 = new SetStateLambda(textState$delegate5, 3);
            composer5.updateRememberedValue(rememberedValue5);
          }
          Function0 onClick5 = (Function0) rememberedValue5;
          composer5.endReplaceGroup();
          ButtonKt.TextButton(onClick5, null, false, null, null, null, null, null, null, (Function3) ComposableSingletons.lambda14, composer5, 805306374, 510);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        unit = Unit.INSTANCE;
        break;
      case 5:
        Composer composer6 = (Composer) obj;
        int intValue6 = ((Number) obj2).intValue();
        if ((intValue6 & 3) == 2 && composer6.getSkipping()) {
          composer6.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1607474291, intValue6, -1, "com.prirozo.app.ui.logging.MealDayCard.<anonymous> (MealDashboardScreen.kt:1016)");
          }
          composer6.startReplaceGroup(354050572);
          Object rememberedValue6 = composer6.rememberedValue();
          final MutableState mutableState = this.textState;
          if (rememberedValue6 == Composer.Companion.getEmpty()) {
            // The click callback for the surface is cached exactly like the button callbacks:
            // built once from the state and 13, then reused.
            rememberedValue6 = new SetStateLambda(mutableState, 13);
            composer6.updateRememberedValue(rememberedValue6);
          }
          Function0 onClick6 = (Function0) rememberedValue6;
          composer6.endReplaceGroup();
          // The background colour is read from the current MaterialTheme colour scheme on every
          // recomposition and is not cached, so it follows theme changes. Only the click callback
          // is remembered.
          long surfaceContainerLow_0d7_KjU = MaterialTheme.INSTANCE.getColorScheme(composer6, MaterialTheme.$stable).getSurfaceContainerLow_0d7_KjU();
          // This overload of Surface takes onClick first, which makes the whole surface clickable.
          // Its corners use an 8 dp radius built by Dp.constructor_impl from the float 8, and
          // DormeToLambdas.symptomLambda11 draws its content.
          SurfaceKt.Surface_o_FOJdg(onClick6, null, false, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl((float) 8)), surfaceContainerLow_0d7_KjU, 0L, 0.0f, 0.0f, null, null, (Function2) DormeToLambdas.symptomLambda11, composer6, 6, 6, 998);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        unit = Unit.INSTANCE;
        break;
      case 6:
        Composer composer7 = (Composer) obj;
        int intValue7 = ((Number) obj2).intValue();
        if ((intValue7 & 3) == 2 && composer7.getSkipping()) {
          composer7.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1253709868, intValue7, -1, "com.prirozo.app.ui.membership.AutoRenewalManagementScreen.<anonymous> (AutoRenewalManagementScreen.kt:209)");
          }
          composer7.startReplaceGroup(-2112104050);
          Object rememberedValue7 = composer7.rememberedValue();
          MutableState state$delegate = this.textState;
          if (rememberedValue7 == Composer.Companion.getEmpty()) {
            // Branch 6 passes the state and 25 to SetStateLambda, the same class branches 3 to 5
            // use. The label is MembershipComposables.paywallLambda04.
            rememberedValue7 = new SetStateLambda(state$delegate, 25);
            composer7.updateRememberedValue(rememberedValue7);
          }
          Function0 onClick7 = (Function0) rememberedValue7;
          composer7.endReplaceGroup();
          ButtonKt.TextButton(onClick7, null, false, null, null, null, null, null, null, (Function3) MembershipComposables.paywallLambda04, composer7, 805306374, 510);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        unit = Unit.INSTANCE;
        break;
      case 7:
        Composer composer8 = (Composer) obj;
        int intValue8 = ((Number) obj2).intValue();
        if ((intValue8 & 3) == 2 && composer8.getSkipping()) {
          composer8.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1525568425, intValue8, -1, "com.prirozo.app.ui.onboarding.OnboardingScreen.<anonymous> (OnboardingScreen.kt:390)");
          }
          composer8.startReplaceGroup(2110848330);
          Object rememberedValue8 = composer8.rememberedValue();
          MutableState state$delegate2 = this.textState;
          if (rememberedValue8 == Composer.Companion.getEmpty()) {
            // This is a third StateSetterAction, taken from app.ui.membership. Branches 7 and 8
            // give it 20 and 21 respectively, and each caches its instance in its own group.
            rememberedValue8 = new app.ui.membership.StateSetterAction(state$delegate2, 20);
            composer8.updateRememberedValue(rememberedValue8);
          }
          Function0 onClick8 = (Function0) rememberedValue8;
          composer8.endReplaceGroup();
          // The label content comes from the StepComposables holder in the onboarding package.
          // Branch 8 differs from this branch only in its group key, the integer passed and
          // reportPreview as the label.
          ButtonKt.TextButton(onClick8, null, false, null, null, null, null, null, null, (Function3) StepComposables.onboardingHeader, composer8, 805306374, 510);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        unit = Unit.INSTANCE;
        break;
      case 8:
        Composer composer9 = (Composer) obj;
        int intValue9 = ((Number) obj2).intValue();
        if ((intValue9 & 3) == 2 && composer9.getSkipping()) {
          composer9.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-107734066, intValue9, -1, "com.prirozo.app.ui.onboarding.OnboardingScreen.<anonymous> (OnboardingScreen.kt:395)");
          }
          composer9.startReplaceGroup(2110856460);
          Object rememberedValue9 = composer9.rememberedValue();
          MutableState state$delegate3 = this.textState;
          if (rememberedValue9 == Composer.Companion.getEmpty()) {
            rememberedValue9 = new app.ui.membership.StateSetterAction(state$delegate3, 21);
            composer9.updateRememberedValue(rememberedValue9);
          }
          Function0 onClick9 = (Function0) rememberedValue9;
          composer9.endReplaceGroup();
          ButtonKt.TextButton(onClick9, null, false, null, null, null, null, null, null, (Function3) StepComposables.reportPreview, composer9, 805306374, 510);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        unit = Unit.INSTANCE;
        break;
      case 9:
        Composer composer10 = (Composer) obj;
        int intValue10 = ((Number) obj2).intValue();
        if ((intValue10 & 3) == 2 && composer10.getSkipping()) {
          composer10.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1679397797, intValue10, -1, "com.prirozo.app.ui.settings.CustomerSupportScreen.<anonymous> (CustomerSupportScreen.kt:505)");
          }
          composer10.startReplaceGroup(557548951);
          Object rememberedValue10 = composer10.rememberedValue();
          MutableState textState$delegate6 = this.textState;
          if (rememberedValue10 == Composer.Companion.getEmpty()) {
            // SettingsStateAction is built from the state and 0 here. Branch 10 uses 2, and
            // branches 12 to 14 use 18 to 20, always once per slot.
            rememberedValue10 = new SettingsStateAction(textState$delegate6, 0);
            composer10.updateRememberedValue(rememberedValue10);
          }
          Function0 onClick10 = (Function0) rememberedValue10;
          composer10.endReplaceGroup();
          // The label is SupportComposableSingletons.lambda14. Branch 10 has the same shape but
          // uses lambda20.
          ButtonKt.TextButton(onClick10, null, false, null, null, null, null, null, null, (Function3) SupportComposableSingletons.lambda14, composer10, 805306374, 510);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        unit = Unit.INSTANCE;
        break;
      case 10:
        Composer composer11 = (Composer) obj;
        int intValue11 = ((Number) obj2).intValue();
        if ((intValue11 & 3) == 2 && composer11.getSkipping()) {
          composer11.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2018868701, intValue11, -1, "com.prirozo.app.ui.settings.CustomerSupportScreen.<anonymous> (CustomerSupportScreen.kt:548)");
          }
          composer11.startReplaceGroup(557607512);
          Object rememberedValue11 = composer11.rememberedValue();
          MutableState textState$delegate7 = this.textState;
          if (rememberedValue11 == Composer.Companion.getEmpty()) {
            rememberedValue11 = new SettingsStateAction(textState$delegate7, 2);
            composer11.updateRememberedValue(rememberedValue11);
          }
          Function0 onClick11 = (Function0) rememberedValue11;
          composer11.endReplaceGroup();
          ButtonKt.TextButton(onClick11, null, false, null, null, null, null, null, null, (Function3) SupportComposableSingletons.lambda20, composer11, 805306374, 510);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        unit = Unit.INSTANCE;
        break;
      case 11:
        Composer composer12 = (Composer) obj;
        int intValue12 = ((Number) obj2).intValue();
        if ((intValue12 & 3) == 2 && composer12.getSkipping()) {
          composer12.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1499781540, intValue12, -1, "com.prirozo.app.ui.settings.FeedbackScreen.<anonymous>.<anonymous>.<anonymous> (FeedbackScreen.kt:255)");
          }
          // Character counter for the feedback text.
          String str = ((String) this.textState.getValue()).length() + " / 1000";
          // This branch has no replace group and caches nothing. The text is rebuilt from the
          // state on every recomposition, and reading it here means a write to the state
          // recomposes this counter. For example, a value of "hello" shows "5 / 1000". The figure
          // is only displayed, and nothing in this branch limits how long the text can be.
          TextKt.Text__4IGK_g(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        unit = Unit.INSTANCE;
        break;
      case 12:
        Composer composer13 = (Composer) obj;
        int intValue13 = ((Number) obj2).intValue();
        if ((intValue13 & 3) == 2 && composer13.getSkipping()) {
          composer13.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(414872139, intValue13, -1, "com.prirozo.app.ui.settings.MoreSettingsScreen.<anonymous> (MoreSettingsScreen.kt:385)");
          }
          composer13.startReplaceGroup(-810987296);
          Object rememberedValue12 = composer13.rememberedValue();
          MutableState textState$delegate8 = this.textState;
          if (rememberedValue12 == Composer.Companion.getEmpty()) {
            // Branches 12, 13 and 14 differ only in group key, the integer given to
            // SettingsStateAction (18, 19, 20) and the MoreSettingsComposableSingletons label
            // (lambda4, lambda8, lambda15).
            rememberedValue12 = new SettingsStateAction(textState$delegate8, 18);
            composer13.updateRememberedValue(rememberedValue12);
          }
          Function0 onClick12 = (Function0) rememberedValue12;
          composer13.endReplaceGroup();
          ButtonKt.TextButton(onClick12, null, false, null, null, null, null, null, null, (Function3) MoreSettingsComposableSingletons.lambda4, composer13, 805306374, 510);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        unit = Unit.INSTANCE;
        break;
      case 13:
        Composer composer14 = (Composer) obj;
        int intValue14 = ((Number) obj2).intValue();
        if ((intValue14 & 3) == 2 && composer14.getSkipping()) {
          composer14.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1907280835, intValue14, -1, "com.prirozo.app.ui.settings.MoreSettingsScreen.<anonymous> (MoreSettingsScreen.kt:421)");
          }
          composer14.startReplaceGroup(-810936736);
          Object rememberedValue13 = composer14.rememberedValue();
          MutableState textState$delegate9 = this.textState;
          if (rememberedValue13 == Composer.Companion.getEmpty()) {
            rememberedValue13 = new SettingsStateAction(textState$delegate9, 19);
            composer14.updateRememberedValue(rememberedValue13);
          }
          Function0 onClick13 = (Function0) rememberedValue13;
          composer14.endReplaceGroup();
          ButtonKt.TextButton(onClick13, null, false, null, null, null, null, null, null, (Function3) MoreSettingsComposableSingletons.lambda8, composer14, 805306374, 510);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        unit = Unit.INSTANCE;
        break;
      case 14:
        Composer composer15 = (Composer) obj;
        int intValue15 = ((Number) obj2).intValue();
        if ((intValue15 & 3) == 2 && composer15.getSkipping()) {
          composer15.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1061706652, intValue15, -1, "com.prirozo.app.ui.settings.MoreSettingsScreen.<anonymous> (MoreSettingsScreen.kt:459)");
          }
          composer15.startReplaceGroup(-810881824);
          Object rememberedValue14 = composer15.rememberedValue();
          MutableState textState$delegate10 = this.textState;
          if (rememberedValue14 == Composer.Companion.getEmpty()) {
            rememberedValue14 = new SettingsStateAction(textState$delegate10, 20);
            composer15.updateRememberedValue(rememberedValue14);
          }
          Function0 onClick14 = (Function0) rememberedValue14;
          composer15.endReplaceGroup();
          ButtonKt.TextButton(onClick14, null, false, null, null, null, null, null, null, (Function3) MoreSettingsComposableSingletons.lambda15, composer15, 805306374, 510);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        unit = Unit.INSTANCE;
        break;
      case 15:
        Composer composer16 = (Composer) obj;
        int intValue16 = ((Number) obj2).intValue();
        if ((intValue16 & 3) == 2 && composer16.getSkipping()) {
          composer16.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1736507125, intValue16, -1, "com.prirozo.app.ui.settings.ProfileDetailScreen.<anonymous> (ProfileDetailScreen.kt:202)");
          }
          // The current text is read before the group opens, so the field shows the latest value
          // on each pass. The read also ties this scope to the state, so a write causes
          // recomposition.
          String str2 = (String) this.textState.getValue();
          composer16.startReplaceGroup(-1416839199);
          // Unlike the button branches before it, this cache also checks
          // composer.changed(textState). If a different state object arrives, the
          // StateUpdateHandler is rebuilt, so the handler always wraps the state currently held.
          boolean changed = composer16.changed(this.textState);
          Object rememberedValue15 = composer16.rememberedValue();
          if (changed || rememberedValue15 == Composer.Companion.getEmpty()) {
            rememberedValue15 = new StateUpdateHandler(this.textState, 7);
            composer16.updateRememberedValue(rememberedValue15);
          }
          Function1 valueCallback = (Function1) rememberedValue15;
          composer16.endReplaceGroup();
          // The state string is the field's value and the cached handler is its onValueChange.
          // ProfileComposables.lambda4 sits in the label position, and true is passed in the
          // singleLine position.
          OutlinedTextFieldKt.OutlinedTextField(str2, valueCallback, null, false, false, null, (Function2) ProfileComposables.lambda4, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer16, 1572864, 12582912, 0, 8257468);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        unit = Unit.INSTANCE;
        break;
      case 16:
        Composer composer17 = (Composer) obj;
        int intValue17 = ((Number) obj2).intValue();
        if ((intValue17 & 3) == 2 && composer17.getSkipping()) {
          composer17.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1265102619, intValue17, -1, "com.prirozo.app.ui.settings.SettingsScreen.<anonymous> (SettingsScreen.kt:304)");
          }
          composer17.startReplaceGroup(-995832281);
          Object rememberedValue16 = composer17.rememberedValue();
          MutableState parsePlanDayPayload$delegate = this.textState;
          if (rememberedValue16 == Composer.Companion.getEmpty()) {
            // From branch 16 on, the buttons use the imported settings StateSetterAction. Here it
            // gets 1, while branch 18 gives it 2, with lambdaA05 and lambdaA09 as labels.
            rememberedValue16 = new StateSetterAction(parsePlanDayPayload$delegate, 1);
            composer17.updateRememberedValue(rememberedValue16);
          }
          Function0 onClick15 = (Function0) rememberedValue16;
          composer17.endReplaceGroup();
          ButtonKt.TextButton(onClick15, null, false, null, null, null, null, null, null, (Function3) ComposableLambdas.lambdaA05, composer17, 805306374, 510);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        unit = Unit.INSTANCE;
        break;
      case 17:
        Composer composer18 = (Composer) obj;
        int intValue18 = ((Number) obj2).intValue();
        if ((intValue18 & 3) == 2 && composer18.getSkipping()) {
          composer18.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-44020158, intValue18, -1, "com.prirozo.app.ui.settings.SettingsScreen.<anonymous> (SettingsScreen.kt:290)");
          }
          String str3 = (String) this.textState.getValue();
          composer18.startReplaceGroup(-995846015);
          Object rememberedValue17 = composer18.rememberedValue();
          // This field caches its StateUpdateHandler (given 8) without the changed() check used by
          // branch 15, so it keeps the first state object it saw.
          if (rememberedValue17 == Composer.Companion.getEmpty()) {
            rememberedValue17 = new StateUpdateHandler(this.textState, 8);
            composer18.updateRememberedValue(rememberedValue17);
          }
          Function1 valueCallback2 = (Function1) rememberedValue17;
          composer18.endReplaceGroup();
          // ComposableLambdas.lambdaA07 goes in the placeholder position here rather than in the
          // label position. The field is also passed true in the singleLine position, and a
          // different flag word from branch 15.
          OutlinedTextFieldKt.OutlinedTextField(str3, valueCallback2, null, false, false, null, null, (Function2) ComposableLambdas.lambdaA07, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer18, 12582960, 12582912, 0, 8257404);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        unit = Unit.INSTANCE;
        break;
      case 18:
        Composer composer19 = (Composer) obj;
        int intValue19 = ((Number) obj2).intValue();
        if ((intValue19 & 3) == 2 && composer19.getSkipping()) {
          composer19.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1092632864, intValue19, -1, "com.prirozo.app.ui.settings.SettingsScreen.<anonymous> (SettingsScreen.kt:392)");
          }
          composer19.startReplaceGroup(-995738131);
          Object rememberedValue18 = composer19.rememberedValue();
          MutableState textState$delegate11 = this.textState;
          if (rememberedValue18 == Composer.Companion.getEmpty()) {
            rememberedValue18 = new StateSetterAction(textState$delegate11, 2);
            composer19.updateRememberedValue(rememberedValue18);
          }
          Function0 onClick16 = (Function0) rememberedValue18;
          composer19.endReplaceGroup();
          ButtonKt.TextButton(onClick16, null, false, null, null, null, null, null, null, (Function3) ComposableLambdas.lambdaA09, composer19, 805306374, 510);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        unit = Unit.INSTANCE;
        break;
      case 19:
        Composer composer20 = (Composer) obj;
        int intValue20 = ((Number) obj2).intValue();
        if ((intValue20 & 3) == 2 && composer20.getSkipping()) {
          composer20.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2114127773, intValue20, -1, "com.prirozo.app.ui.settings.SettingsScreen.<anonymous> (SettingsScreen.kt:414)");
          }
          composer20.startReplaceGroup(-995712759);
          MutableState mutableState2 = this.textState;
          // Branches 19 to 21 and the default case rebuild their callback whenever
          // composer.changed reports a different state object. They also pass TextButton a
          // different first flag word from the earlier buttons.
          boolean changed2 = composer20.changed(mutableState2);
          Object uiState$delegate = composer20.rememberedValue();
          if (changed2 || uiState$delegate == Composer.Companion.getEmpty()) {
            uiState$delegate = new StateSetterAction(mutableState2, 3);
            composer20.updateRememberedValue(uiState$delegate);
          }
          Function0 onClick17 = (Function0) uiState$delegate;
          composer20.endReplaceGroup();
          // The label lambdaA10 comes from the settings ComposableLambdas holder, and the callback
          // is StateSetterAction with 3.
          ButtonKt.TextButton(onClick17, null, false, null, null, null, null, null, null, (Function3) ComposableLambdas.lambdaA10, composer20, 805306368, 510);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        unit = Unit.INSTANCE;
        break;
      case 20:
        Composer composer21 = (Composer) obj;
        int intValue21 = ((Number) obj2).intValue();
        if ((intValue21 & 3) == 2 && composer21.getSkipping()) {
          composer21.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1781038068, intValue21, -1, "com.prirozo.app.ui.today.PhaseCard.<anonymous> (TodayScreen.kt:782)");
          }
          composer21.startReplaceGroup(-563150765);
          MutableState mutableState3 = this.textState;
          boolean changed3 = composer21.changed(mutableState3);
          Object uiState$delegate2 = composer21.rememberedValue();
          if (changed3 || uiState$delegate2 == Composer.Companion.getEmpty()) {
            // The callback is StateSetterAction with 18, recreated only when the state object
            // changes.
            uiState$delegate2 = new StateSetterAction(mutableState3, 18);
            composer21.updateRememberedValue(uiState$delegate2);
          }
          Function0 onClick18 = (Function0) uiState$delegate2;
          composer21.endReplaceGroup();
          // The label comes from app.ui.today.ComposableSingletons, named in full because the
          // unqualified ComposableSingletons used in branches 0 to 4 is this package's own holder.
          ButtonKt.TextButton(onClick18, null, false, null, null, null, null, null, null, (Function3) app.ui.today.ComposableSingletons.bannerLambda, composer21, 805306368, 510);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        unit = Unit.INSTANCE;
        break;
      case 21:
        Composer composer22 = (Composer) obj;
        int intValue22 = ((Number) obj2).intValue();
        if ((intValue22 & 3) == 2 && composer22.getSkipping()) {
          composer22.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-116078076, intValue22, -1, "com.prirozo.app.ui.today.PlanNotStartedCard.<anonymous> (TodayScreen.kt:719)");
          }
          composer22.startReplaceGroup(558473333);
          MutableState mutableState4 = this.textState;
          boolean changed4 = composer22.changed(mutableState4);
          Object uiState$delegate3 = composer22.rememberedValue();
          if (changed4 || uiState$delegate3 == Composer.Companion.getEmpty()) {
            // This plan-card button pairs StateSetterAction with 21 and detailLambda as the label.
            // The default case below pairs it with 22 and cardLambda.
            uiState$delegate3 = new StateSetterAction(mutableState4, 21);
            composer22.updateRememberedValue(uiState$delegate3);
          }
          Function0 onClick19 = (Function0) uiState$delegate3;
          composer22.endReplaceGroup();
          ButtonKt.TextButton(onClick19, null, false, null, null, null, null, null, null, (Function3) app.ui.today.ComposableSingletons.detailLambda, composer22, 805306368, 510);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        unit = Unit.INSTANCE;
        break;
      // The default case takes every branch value with no case of its own, such as 22, 100 or -1,
      // so any such value renders this button rather than failing.
      default:
        Composer composer23 = (Composer) obj;
        int intValue23 = ((Number) obj2).intValue();
        if ((intValue23 & 3) == 2 && composer23.getSkipping()) {
          composer23.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1730632379, intValue23, -1, "com.prirozo.app.ui.today.PlanNotStartedCard.<anonymous> (TodayScreen.kt:728)");
          }
          composer23.startReplaceGroup(558488407);
          MutableState mutableState5 = this.textState;
          boolean changed5 = composer23.changed(mutableState5);
          Object uiState$delegate4 = composer23.rememberedValue();
          if (changed5 || uiState$delegate4 == Composer.Companion.getEmpty()) {
            // As in branches 19 to 21, a change of state object replaces the cached callback.
            // Otherwise the instance built on first composition is reused.
            uiState$delegate4 = new StateSetterAction(mutableState5, 22);
            composer23.updateRememberedValue(uiState$delegate4);
          }
          Function0 onClick20 = (Function0) uiState$delegate4;
          composer23.endReplaceGroup();
          ButtonKt.TextButton(onClick20, null, false, null, null, null, null, null, null, (Function3) app.ui.today.ComposableSingletons.cardLambda, composer23, 805306368, 510);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        unit = Unit.INSTANCE;
        break;
    }
    // Always Unit.INSTANCE, because every case assigns it before break, whether it skipped or
    // rendered.
    return unit;
  }
}
