/*
 * Restart block that carries one int. Kind 0 redraws the AI food query screen's staged typing
 * indicator with that int, and any other kind redraws ErrorToast.error with it. In both cases the
 * stored flags get the force bit before the call.
 */
package app.ui.food;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import screens.ErrorToast;

public final class IntParamLambda implements Function2 {
    public final int kind;
    public final int $reveal;
    public final int $$changed;

    /**
     * Argument order is value, flags, kind; all three are ints, so getting the order wrong at a
     * call site gives no compile error.
     */
    public IntParamLambda(int i, int i2, int i3) {
        this.kind = i3;
        this.$reveal = i;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AIFoodQueryScreen.StagedTypingIndicator(this.$reveal, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ErrorToast.error(this.$reveal, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
