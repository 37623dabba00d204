/*
 * Renders the OK text button on the membership paywall in two composable forms chosen by variant,
 * each wired to a MembershipViewModel. The public invoke unboxes the composer and the changed mask
 * and passes them to the private invoke. That method skips when Compose allows, wraps the body in
 * trace calls when tracing is on, remembers a click handler keyed on the view model instance, then
 * emits a TextButton with the shared dialog OK label. Variant 0 uses a bound reference to
 * resetState; every other variant uses a ResetStateAction built with 1.
 */
package app.ui.membership;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.window.ShuffleFunctionReference;
import kotlin.reflect.KFunction;
import com.prirozo.app.ui.membership.MembershipViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class MembershipPaywallButton implements Function2 {
    /**
     * 0 selects the resetState reference; any other value selects the ResetStateAction branch.
     */
    public final int variant;
    /**
     * Receiver of the click handler, and the key that forces a new handler when a different
     * instance is passed.
     */
    public final MembershipViewModel $viewModel;

    public MembershipPaywallButton(MembershipViewModel membershipViewModel, int i) {
        this.variant = i;
        this.$viewModel = membershipViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches forward the same way; the real branching happens in the private invoke.
        switch (this.variant) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    private final void invoke(Composer composer, int i) {
        switch (this.variant) {
            case 0:
                // Low two bits equal to 2 with skipping allowed means nothing changed, so the
                // earlier output is kept.
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(557172363, i, -1, "com.prirozo.app.ui.membership.MembershipPaywallScreen.<anonymous> (MembershipPaywallScreen.kt:276)");
                }
                composer.startReplaceGroup(1063140526);
                boolean changedInstance = composer.changedInstance(this.$viewModel);
                final MembershipViewModel membershipViewModel = this.$viewModel;
                Object rememberedValue = composer.rememberedValue();
                // Creates the handler on first composition or when the view model instance
                // changes, so recompositions with the same instance give TextButton the same
                // object.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ShuffleFunctionReference(0, membershipViewModel, MembershipViewModel.class, "resetState", "resetState()V", 0, 16);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                ButtonKt.TextButton((Function0) ((KFunction) rememberedValue), null, false, null, null, null, null, null, null, MembershipPaywallScreenKt.getDialogOkLabel(), composer, 805306368, 510);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            default:
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(141845546, i, -1, "com.prirozo.app.ui.membership.MembershipPaywallScreen.<anonymous> (MembershipPaywallScreen.kt:288)");
                }
                // The group key differs from variant 0, which keeps the two branches' remembered
                // values apart.
                composer.startReplaceGroup(1063153459);
                boolean changedInstance2 = composer.changedInstance(this.$viewModel);
                final MembershipViewModel membershipViewModel2 = this.$viewModel;
                Object rememberedValue2 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    // The handler here is a ResetStateAction rather than a function reference, so
                    // the cast below goes straight to Function0 without going through KFunction.
                    rememberedValue2 = new ResetStateAction(membershipViewModel2, 1);
                    composer.updateRememberedValue(rememberedValue2);
                }
                composer.endReplaceGroup();
                ButtonKt.TextButton((Function0) rememberedValue2, null, false, null, null, null, null, null, null, MembershipPaywallScreenKt.getDialogOkLabel(), composer, 805306368, 510);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
        }
    }
}
