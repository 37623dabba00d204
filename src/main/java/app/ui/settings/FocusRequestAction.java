/*
 * Zero-argument callback that asks the captured FocusRequester for focus.
 */
package app.ui.settings;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FocusRequestAction implements Function0 {
    public final int $variant;
    public final FocusRequester $focusRequester;

    public FocusRequestAction(FocusRequester focusRequester, int i) {
        this.$variant = i;
        this.$focusRequester = focusRequester;
    }

    @Override
    public final Object invoke() {
        // The 0 case and every other variant value make the same requestFocus call and return
        // Unit, so the variant does not change the outcome.
        switch (this.$variant) {
            case 0:
                this.$focusRequester.requestFocus();
                return Unit.INSTANCE;
            default:
                this.$focusRequester.requestFocus();
                return Unit.INSTANCE;
        }
    }
}
