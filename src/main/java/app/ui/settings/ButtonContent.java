/*
 * Renders one of two clickable controls, chosen by variant: 0 draws a text button and any other
 * value draws an icon button. Both build their click action from the three shared states and keep
 * it in the composition with remember semantics. A new action object is made only on first
 * composition or after flagState or valueState changes; otherwise the stored one is reused.
 */
package app.ui.settings;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ MutableState flagState;
    public final /* synthetic */ State valueState;
    public final /* synthetic */ MutableState dialogState;

    /**
     * The argument order differs from the field order: the second argument is flagState, the third
     * is dialogState and the fourth is valueState.
     */
    public /* synthetic */ ButtonContent(int i, MutableState mutableState, MutableState mutableState2, State state) {
        this.variant = i;
        this.flagState = mutableState;
        this.valueState = state;
        this.dialogState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit text;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the low two bits equal 2, no argument changed and nothing forces a rerun.
                // If the composer is skipping, it then jumps over the whole body.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1767369096, intValue, -1, "com.prirozo.app.ui.settings.ProfileDetailScreen.<anonymous> (ProfileDetailScreen.kt:216)");
                    }
                    composer.startReplaceGroup(-1416824609);
                    // This uses a non-short-circuit | so both changed calls run on every
                    // composition. Each call records its value in a slot, and skipping one would
                    // shift the slots that follow.
                    boolean changed = composer.changed(this.flagState) | composer.changed(this.valueState);
                    MutableState mutableState = this.flagState;
                    State state = this.valueState;
                    Object it = composer.rememberedValue();
                    // Empty means nothing has been stored yet, as on first composition. Only the
                    // two compared states act as keys, so a change to dialogState alone reuses the
                    // old action.
                    if (changed || it == Composer.Companion.getEmpty()) {
                        it = new SelectionAction(this.dialogState, state, mutableState);
                        composer.updateRememberedValue(it);
                    }
                    composer.endReplaceGroup();
                    // The remembered action is the onClick, and the label comes from a shared
                    // singleton lambda.
                    ButtonKt.TextButton((Function0) it, null, false, null, null, null, null, null, null, ProfileComposables.textButtonLabel, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                text = Unit.INSTANCE;
                return text;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1692854140, intValue2, -1, "com.prirozo.app.ui.settings.ProfileDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProfileDetailScreen.kt:325)");
                    }
                    composer2.startReplaceGroup(544057787);
                    boolean changed2 = composer2.changed(this.flagState) | composer2.changed(this.valueState);
                    MutableState mutableState2 = this.flagState;
                    State state2 = this.valueState;
                    Object it2 = composer2.rememberedValue();
                    if (changed2 || it2 == Composer.Companion.getEmpty()) {
                        // This constructor call takes a leading 1 and orders its states
                        // differently from the text-button case.
                        it2 = new SelectionAction(1, mutableState2, this.dialogState, state2);
                        composer2.updateRememberedValue(it2);
                    }
                    composer2.endReplaceGroup();
                    // The icon content is a shared singleton lambda.
                    IconButtonKt.IconButton((Function0) it2, null, false, null, null, (kotlin.jvm.functions.Function2) ProfileComposables.profileEditLambda, composer2, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                text = Unit.INSTANCE;
                return text;
        }
    }
}
