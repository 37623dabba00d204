/*
 * Restart block that carries three strings. Kind 0 redraws CardSection of the AI food query
 * screen, and any other kind redraws the onboarding GuideRow; both receive the strings in the same
 * order after the force bit is added to the flags.
 */
package app.ui.food;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.onboarding.JourneyDietScreensKt;

public final class ThreeStringLambda implements Function2 {
    public final int kind;
    public final String $icon;
    public final String $title;
    public final String $content;
    public final int $$changed;

    /**
     * Argument order is flags, kind, then the three strings; the strings keep their order all the
     * way into both calls.
     */
    public ThreeStringLambda(int i, int i2, String str, String str2, String str3) {
        this.kind = i2;
        this.$icon = str;
        this.$title = str2;
        this.$content = str3;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0: {
                // ORing in 1 makes the restarted section run again instead of reusing earlier
                // output.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AIFoodQueryScreen.CardSection(this.$icon, this.$title, this.$content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                JourneyDietScreensKt.GuideRow(this.$icon, this.$title, this.$content, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
