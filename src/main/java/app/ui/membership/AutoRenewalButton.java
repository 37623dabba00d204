/*
 * Renders the OK text button for a dialog on a membership screen in two composable forms chosen by
 * variant, each wired to clear the message on an AutoRenewalViewModel. The public two-argument
 * invoke unboxes the composer and the changed mask and forwards them to the private invoke. That
 * method follows the usual Compose body: skip when allowed, open a trace section when tracing is
 * on, remember a bound clearMessage reference keyed on the view model instance, then emit a
 * TextButton with the shared dialog OK label. The two variants differ only in their group key,
 * their trace label and the last number passed to the reference.
 */
package app.ui.membership;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.window.ShuffleFunctionReference;
import kotlin.reflect.KFunction;
import com.prirozo.app.ui.membership.AutoRenewalViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AutoRenewalButton implements Function2 {
    /**
     * Selects which composable body runs: 0 takes the first branch, and any other value takes the
     * default branch.
     */
    public final int variant;
    /**
     * View model whose clearMessage the button calls; it is also the key that decides whether the
     * remembered reference is rebuilt.
     */
    public final AutoRenewalViewModel $viewModel;

    public AutoRenewalButton(AutoRenewalViewModel autoRenewalViewModel, int i) {
        this.variant = i;
        this.$viewModel = autoRenewalViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, because the private invoke does the real branching on
        // variant. Casting obj2 through Number means a non-numeric second argument throws
        // ClassCastException.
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
                // Low two bits equal to 2 mean no inputs changed, so when the composer also allows
                // skipping, the previous output is kept and nothing below runs.
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1080582139, i, -1, "com.prirozo.app.ui.membership.AutoRenewalManagementScreen.<anonymous>.<anonymous> (AutoRenewalManagementScreen.kt:193)");
                }
                // The replace group brackets the remember logic. startReplaceGroup,
                // rememberedValue, updateRememberedValue and endReplaceGroup must keep this order
                // and count so the slot table lines up on every recomposition.
                composer.startReplaceGroup(-1577481089);
                boolean changedInstance = composer.changedInstance(this.$viewModel);
                final AutoRenewalViewModel autoRenewalViewModel = this.$viewModel;
                Object rememberedValue = composer.rememberedValue();
                // Rebuilds the reference on first composition, when the slot is empty, or when a
                // different view model instance arrives; otherwise the same object is reused, so
                // TextButton gets a stable onClick.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ShuffleFunctionReference(0, autoRenewalViewModel, AutoRenewalViewModel.class, "clearMessage", "clearMessage()V", 0, 12);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                // The remembered reference is also the click handler; the cast through KFunction
                // to Function0 requires the stored object to be both, or composition throws
                // ClassCastException.
                ButtonKt.TextButton((Function0) ((KFunction) rememberedValue), null, false, null, null, null, null, null, null, MembershipPaywallScreenKt.getDialogOkLabel(), composer, 805306368, 510);
                // The trace section closes only when tracing is active, matching the start call
                // above; both paths then return.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            default:
                // Same skip rule as variant 0: nothing changed and skipping allowed means the old
                // output stays.
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1324887155, i, -1, "com.prirozo.app.ui.membership.MembershipPaywallScreen.<anonymous>.<anonymous> (MembershipPaywallScreen.kt:261)");
                }
                composer.startReplaceGroup(1306538870);
                boolean changedInstance2 = composer.changedInstance(this.$viewModel);
                final AutoRenewalViewModel autoRenewalViewModel2 = this.$viewModel;
                Object rememberedValue2 = composer.rememberedValue();
                // Same rebuild rule as above, but under a different group key so the two variants
                // keep separate remembered slots.
                if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new ShuffleFunctionReference(0, autoRenewalViewModel2, AutoRenewalViewModel.class, "clearMessage", "clearMessage()V", 0, 14);
                    composer.updateRememberedValue(rememberedValue2);
                }
                composer.endReplaceGroup();
                ButtonKt.TextButton((Function0) ((KFunction) rememberedValue2), null, false, null, null, null, null, null, null, MembershipPaywallScreenKt.getDialogOkLabel(), composer, 805306368, 510);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
        }
    }
}
