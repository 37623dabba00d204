/*
 * Shows one of three one-line auth messages again with the text and colors it was given: a submit
 * hint, an inline error or an inline success text. The caller picks which one through the variant
 * argument.
 */
package app.ui.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class SectionSlot implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // 0: submit hint, 1: inline error, 2: inline success
    public final int $variant;
    public final String $text;
    public final AuthColors $colors;
    public final int $$changed;

    public SectionSlot(String text, AuthColors colors, int changed, int variant) {
        this.$variant = variant;
        this.$text = text;
        this.$colors = colors;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.$variant;
        // All branches share this Composer cast; the second argument is never read.
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    // Bit 0 of the stored flags is set so the repeated call is forced; each branch
                    // does the same.
                    AuthUi.AuthSubmitHint(this.$text, this.$colors, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    AuthUi.AuthInlineError(this.$text, this.$colors, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Variant 2, and any other value that is neither 0 nor 1, shows the success text.
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    AuthUi.AuthInlineSuccess(this.$text, this.$colors, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
