/*
 * Composable button content for a single challenge group that remembers a ChallengeActionClick
 * built from the captured model, group and state. Kind 0 draws a TextButton that starts the group,
 * and kind 1 draws one that retests it. The two constructors differ only in argument order, and
 * that order is what sets the kind: model first gives kind 0, group first gives kind 1. Labels
 * come from ComposableSingletons lambda16 and lambda26.
 */
package app.ui.challenge;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.prirozo.app.ui.challenge.ChallengeViewModel;

import kotlin.Unit;

public final class ChallengeButtons implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final ChallengeViewModel model;
    public final ChallengeGroup group;
    public final MutableState state;

    public ChallengeButtons(ChallengeViewModel model, ChallengeGroup group, MutableState state) {
        this.kind = 0;
        this.model = model;
        this.group = group;
        this.state = state;
    }

    public ChallengeButtons(ChallengeGroup group, ChallengeViewModel model, MutableState state) {
        this.kind = 1;
        this.group = group;
        this.model = model;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Declared once and shared by both branches, each of which assigns it from its own
        // remembered value.
        kotlin.jvm.functions.Function0 onClick;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                // Low two bits equal to 2 with a skipping composer mean nothing changed, so the
                // previous button is kept.
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(927898694, flags, -1, "com.prirozo.app.ui.challenge.ChallengeScreen.<anonymous>.<anonymous> (ChallengeScreen.kt:247)");
                    }
                    composer.startReplaceGroup(-1428778616);
                    // A new model or a new group instance rebuilds the action. The
                    // non-short-circuit | makes both changedInstance calls run every time.
                    boolean invalid = composer.changedInstance(this.model) | composer.changedInstance(this.group);
                    Object value = composer.rememberedValue();
                    // The empty sentinel means first composition, so the action is created and
                    // cached.
                    if (invalid || value == Composer.Companion.getEmpty()) {
                        value = new ChallengeActionClick(this.model, this.group, this.state);
                        composer.updateRememberedValue(value);
                    }
                    onClick = (kotlin.jvm.functions.Function0) value;
                    composer.endReplaceGroup();
                    // Clicking clears the selection and calls startGroup with this group's id.
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableSingletons.lambda16, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int flags2 = ((Number) obj2).intValue();
                if ((flags2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-409684354, flags2, -1, "com.prirozo.app.ui.challenge.ChallengeScreen.<anonymous>.<anonymous> (ChallengeScreen.kt:287)");
                    }
                    composer2.startReplaceGroup(-1428720652);
                    // Checks run in the reverse order to kind 0, but OR gives the same result, so
                    // a change in either instance still rebuilds the action.
                    boolean invalid2 = composer2.changedInstance(this.group) | composer2.changedInstance(this.model);
                    Object value2 = composer2.rememberedValue();
                    if (invalid2 || value2 == Composer.Companion.getEmpty()) {
                        // The four-argument constructor with kind 1 makes the click call
                        // retestGroup instead of startGroup.
                        value2 = new ChallengeActionClick(this.group, this.model, this.state, 1);
                        composer2.updateRememberedValue(value2);
                    }
                    onClick = (kotlin.jvm.functions.Function0) value2;
                    composer2.endReplaceGroup();
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableSingletons.lambda26, composer2, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping reuses the retest button from the previous composition.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
