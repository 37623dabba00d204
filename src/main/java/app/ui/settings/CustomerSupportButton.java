/*
 * Composes a text button for the customer support screen. Its click handler is remembered across
 * recompositions and rebuilt only when its inputs change. The word-count flag, view model and UI
 * state feed both the click action, an AuthSideEffectHandler with variant 3, and the button label,
 * a LogButtonContent with variant 2. The hasError state is passed only to the click action.
 */
package app.ui.settings;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.auth.AuthSideEffectHandler;
import app.ui.logging.LogButtonContent;

import com.prirozo.app.ui.settings.CustomerSupportViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class CustomerSupportButton implements Function2 {
    /**
     * Captured at creation, so a new word count needs a new lambda instance.
     */
    public final boolean $wordCountInRange;
    public final CustomerSupportViewModel $viewModel;
    public final State $uiState$delegate;
    public final MutableState $hasError$delegate;

    public CustomerSupportButton(boolean z, CustomerSupportViewModel customerSupportViewModel, State state, MutableState mutableState) {
        this.$wordCountInRange = z;
        this.$viewModel = customerSupportViewModel;
        this.$uiState$delegate = state;
        this.$hasError$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the group when the low two changed bits equal 2 and the composer allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(727819714, intValue, -1, "com.example.app.ui.settings.CustomerSupportScreen.<anonymous> (CustomerSupportScreen.kt:520)");
            }
            // The replace group gives the remember slot below a fixed position under its own key.
            composer.startReplaceGroup(557570498);
            boolean changed = composer.changed(this.$wordCountInRange);
            CustomerSupportViewModel customerSupportViewModel = this.$viewModel;
            boolean changedWithModel = changed | composer.changedInstance(customerSupportViewModel);
            State state = this.$uiState$delegate;
            // Uses a non-short-circuit OR so every changed call runs and records its value in the
            // slot table; skipping one would shift the slots that follow.
            boolean changedAny = changedWithModel | composer.changed(state);
            Object rememberedOnClick = composer.rememberedValue();
            // Builds a new handler when any input changed, or on first composition while the slot
            // still holds the Empty sentinel.
            if (changedAny || rememberedOnClick == Composer.Companion.getEmpty()) {
                // hasError is captured but not compared, so a different MutableState alone does
                // not rebuild the handler.
                rememberedOnClick = new AuthSideEffectHandler(this.$wordCountInRange, customerSupportViewModel, this.$hasError$delegate, state, 3);
                composer.updateRememberedValue(rememberedOnClick);
            }
            Function0 onClick = (Function0) rememberedOnClick;
            composer.endReplaceGroup();
            // Default mask 510 sets bits 1 through 8, so every parameter between onClick and
            // content takes its default. The changed word 805306368 carries state only for the
            // content argument.
            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(278934847, true, new LogButtonContent(state, 2, this.$wordCountInRange), composer, 54), composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
