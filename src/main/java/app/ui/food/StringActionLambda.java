/*
 * Zero-argument click action that hands a captured string to a one-argument callback, with the
 * constructor's kind deciding whether the string is trimmed first. It returns Unit after the
 * callback has run.
 */
package app.ui.food;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Every kind passes $mode to the callback unchanged, except kind 4, which passes the string form
 * of StringsKt.trim applied to $mode.
 */
public final class StringActionLambda implements Function0 {
    public final int kind;
    public final String $mode;
    public final Function1 $onModeSelect;

    /**
     * Argument order is kind, string, callback; the fields are assigned callback first, which does
     * not change behaviour.
     */
    public StringActionLambda(int i, String str, Function1 valueCallback) {
        this.kind = i;
        this.$onModeSelect = valueCallback;
        this.$mode = str;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0: {
                this.$onModeSelect.invoke(this.$mode);
                return Unit.INSTANCE;
            }
            case 1: {
                this.$onModeSelect.invoke(this.$mode);
                return Unit.INSTANCE;
            }
            case 2: {
                this.$onModeSelect.invoke(this.$mode);
                return Unit.INSTANCE;
            }
            case 3: {
                this.$onModeSelect.invoke(this.$mode);
                return Unit.INSTANCE;
            }
            case 4: {
                // Trimming removes leading and trailing whitespace, so "  rice " reaches the
                // callback as "rice", and a string made only of spaces arrives empty.
                this.$onModeSelect.invoke(kotlin.text.StringsKt.trim((CharSequence) this.$mode).toString());
                return Unit.INSTANCE;
            }
            default: {
                this.$onModeSelect.invoke(this.$mode);
                return Unit.INSTANCE;
            }
        }
    }
}
