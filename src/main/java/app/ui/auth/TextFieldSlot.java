/*
 * Repeats a call to AuthUi.NatureField_R5BgMOM with all seventeen values captured at construction.
 * These are the field's label, value and callbacks, its colors, boolean options, line limits,
 * keyboard actions, content lambda, and three words of change and default flags. Only the Composer
 * comes from the caller at invoke time.
 */
package app.ui.auth;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class TextFieldSlot implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $label;
    public final kotlin.jvm.functions.Function1 $onValueChange;
    public final String $value;
    public final AuthColors $colors;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final boolean $readOnly;
    public final boolean $isError;
    public final kotlin.jvm.functions.Function0 $trailingAction;
    public final int $minLines;
    public final int $maxLines;
    public final KeyboardActions $keyboardActions;
    public final boolean $singleLine;
    public final ComposableLambda $content;
    /**
     * The two change-flag words and the defaults mask from the original call, kept so invoke can
     * pass them again.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public TextFieldSlot(String label,
    kotlin.jvm.functions.Function1 onValueChange,
    String value,
    AuthColors colors,
    Modifier modifier,
    boolean enabled,
    boolean readOnly,
    boolean isError,
    kotlin.jvm.functions.Function0 trailingAction,
    int minLines,
    int maxLines,
    KeyboardActions keyboardActions,
    boolean singleLine,
    ComposableLambda content,
    int changed,
    int changed1,
    int defaultFlags) {
        this.$label = label;
        this.$onValueChange = onValueChange;
        this.$value = value;
        this.$colors = colors;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$readOnly = readOnly;
        this.$isError = isError;
        this.$trailingAction = trailingAction;
        this.$minLines = minLines;
        this.$maxLines = maxLines;
        this.$keyboardActions = keyboardActions;
        this.$singleLine = singleLine;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first flag word gets bit 0, which forces the repeated call; the second word
        // goes through updateChangedFlags as it is.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        ComposableLambda content = this.$content;
        int defaultFlags = this.$$default;
        // The content is handed over as a two-argument function. The defaults mask goes back
        // unchanged, so parameters the first call left at their defaults stay that way.
        AuthUi.NatureField_R5BgMOM(this.$label, this.$onValueChange, this.$value, this.$colors, this.$modifier, this.$enabled, this.$readOnly, this.$isError, this.$trailingAction, this.$minLines, this.$maxLines, this.$keyboardActions, this.$singleLine, (kotlin.jvm.functions.Function2) content, composer, changedFlags, changedFlags1, defaultFlags);
        return Unit.INSTANCE;
    }
}
