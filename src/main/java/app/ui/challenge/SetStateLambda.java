/*
 * A no-argument callback that writes one fixed value into a captured MutableState. The value is
 * chosen by kind: true, false, null, or one of the strings "low", "mid" and "high". Kind 9 alone
 * goes through SettingsScreenKtKt.setFlag with true instead of writing directly.
 */
package app.ui.challenge;

import androidx.compose.runtime.MutableState;

import app.ui.settings.SettingsScreenKtKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SetStateLambda implements Function0 {
    /**
     * Fixed at construction. Cases 0 to 28 are listed, and every other value, including 29 and
     * negatives, reaches the default branch.
     */
    public final int kind;
    public final MutableState state;

    public SetStateLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                // Kinds 5 and 15 write null rather than a Boolean, so the paired state must accept
                // null.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                // setFlag receives the state and true; what actually gets stored is decided inside
                // setFlag, not in this class.
                SettingsScreenKtKt.setFlag(this.state, true);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                // Kinds 18, 19 and 20 store the strings "low", "mid" and "high", so their state
                // holds a String rather than a Boolean. Any code that compares the stored value
                // must use these exact spellings.
                this.state.setValue("low");
                return Unit.INSTANCE;
            case 19:
                this.state.setValue("mid");
                return Unit.INSTANCE;
            case 20:
                this.state.setValue("high");
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // The default writes false, so a kind outside 0 to 28 does not fail; it behaves like
            // the cases that write false.
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
