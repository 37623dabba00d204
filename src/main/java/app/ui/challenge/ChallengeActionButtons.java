/*
 * Composable content for three dialog text buttons, each kind remembering a DialogAction of a
 * matching kind and drawing a TextButton whose label comes from a shared ComposableSingletons
 * lambda. The view model and the dialog-visibility state are captured at construction. Kind 0
 * pairs with DialogAction kind 0 and lambda19, kind 1 pairs with DialogAction kind 1 and lambda09,
 * and any other kind pairs with DialogAction kind 2 and lambda13.
 */
package app.ui.challenge;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.prirozo.app.ui.challenge.ChallengeViewModel;

import kotlin.Unit;

public final class ChallengeActionButtons implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final ChallengeViewModel model;
    public final MutableState state;

    public ChallengeActionButtons(ChallengeViewModel model, MutableState state, int kind) {
        this.kind = kind;
        this.model = model;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                // Low two bits equal to 2 mean the caller reports no changed input; if the
                // composer can also skip, the button is not recomposed.
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-803278852, flags, -1, "com.prirozo.app.ui.challenge.ChallengeScreen.<anonymous> (ChallengeScreen.kt:258)");
                    }
                    // A replace group with a fixed key gives the remembered action a stable slot,
                    // so the next recomposition finds the same cached value.
                    composer.startReplaceGroup(641843374);
                    // Only a new model instance invalidates the cached action. The state object is
                    // not compared, so the action keeps whichever MutableState it captured first.
                    boolean invalid = composer.changedInstance(this.model);
                    Object value = composer.rememberedValue();
                    // The empty sentinel marks the first composition: the action is created once
                    // and stored for reuse.
                    if (invalid || value == Composer.Companion.getEmpty()) {
                        // Clicking hides the dialog by setting the state to false, then calls
                        // finishGroup with "intolerant".
                        value = new DialogAction(this.model, this.state, 0);
                        composer.updateRememberedValue(value);
                    }
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) value;
                    composer.endReplaceGroup();
                    // Only the click action and the label lambda are supplied here; the remaining
                    // nulls and flag constants leave the other button parameters at their
                    // defaults.
                    ButtonKt.TextButton(action, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableSingletons.lambda19, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the button emitted by the previous composition in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int flags2 = ((Number) obj2).intValue();
                if ((flags2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1888150204, flags2, -1, "com.prirozo.app.ui.challenge.ChallengeScreen.<anonymous> (ChallengeScreen.kt:235)");
                    }
                    // Different group key from the kind 0 branch, so each branch caches its own
                    // action independently.
                    composer2.startReplaceGroup(641799724);
                    boolean invalid2 = composer2.changedInstance(this.model);
                    Object value2 = composer2.rememberedValue();
                    if (invalid2 || value2 == Composer.Companion.getEmpty()) {
                        // Kind 1 action hides the dialog and then calls confirmChallenge.
                        value2 = new DialogAction(this.model, this.state, 1);
                        composer2.updateRememberedValue(value2);
                    }
                    kotlin.jvm.functions.Function0 action2 = (kotlin.jvm.functions.Function0) value2;
                    composer2.endReplaceGroup();
                    ButtonKt.TextButton(action2, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableSingletons.lambda09, composer2, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int flags3 = ((Number) obj2).intValue();
                if ((flags3 & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1697503099, flags3, -1, "com.prirozo.app.ui.challenge.ChallengeScreen.<anonymous> (ChallengeScreen.kt:241)");
                    }
                    composer3.startReplaceGroup(641812824);
                    boolean invalid3 = composer3.changedInstance(this.model);
                    Object value3 = composer3.rememberedValue();
                    if (invalid3 || value3 == Composer.Companion.getEmpty()) {
                        // Any other kind builds DialogAction kind 2, which hides the dialog and
                        // then calls confirmPersonalization.
                        value3 = new DialogAction(this.model, this.state, 2);
                        composer3.updateRememberedValue(value3);
                    }
                    kotlin.jvm.functions.Function0 action3 = (kotlin.jvm.functions.Function0) value3;
                    composer3.endReplaceGroup();
                    ButtonKt.TextButton(action3, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableSingletons.lambda13, composer3, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
