/*
 * Restart block for AIFoodQueryContent. It captures the UI state, a boolean, the current
 * text-field value and eight callbacks, and on invoke passes them back in the same order together
 * with two flags words. Both kinds make the same call, so the kind does not change the result;
 * what matters is that the constructor's argument order matches the fields.
 */
package app.ui.food;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchFieldLambda implements Function2 {
    public final int kind;
    public final int $$changed;
    public final AIFoodUiState $state;
    /**
     * Boolean passed as the second argument of AIFoodQueryContent.
     */
    public final boolean $onBackClick;
    /**
     * Query text and selection as they were when this block was created; the block does not read
     * them again from the field.
     */
    public final TextFieldValue $query$1;
    public final Function1 $onQueryChange;
    public final Function0 $onClearQuery;
    public final Function0 $onSubmit;
    public final Function0 $onQueryFocused;
    public final Function0 $onQueryBlurred;
    public final Function0 $onPrimaryAction;
    public final Function1 $onRequestRegenerate;
    public final Function0 $onRequestKeepUserMessages;
    /**
     * Second flags word, which covers the later parameters of AIFoodQueryContent; it goes through
     * updateChangedFlags without the force bit.
     */
    public final int $$dirty1;

    /**
     * After the eight callbacks come the first flags word, the second flags word and then the
     * kind.
     */
    public SearchFieldLambda(AIFoodUiState aIFoodUiState, boolean z, TextFieldValue textFieldValue, Function1 valueCallback, Function0 composeNodeFactory, Function0 composeNodeFactory2, Function0 composeNodeFactory3, Function0 composeNodeFactory4, Function0 composeNodeFactory5, Function1 valueCallback2, Function0 composeNodeFactory6, int i, int i2, int i3) {
        this.kind = i3;
        this.$state = aIFoodUiState;
        this.$onBackClick = z;
        this.$query$1 = textFieldValue;
        this.$onQueryChange = valueCallback;
        this.$onClearQuery = composeNodeFactory;
        this.$onSubmit = composeNodeFactory2;
        this.$onQueryFocused = composeNodeFactory3;
        this.$onQueryBlurred = composeNodeFactory4;
        this.$onPrimaryAction = composeNodeFactory5;
        this.$onRequestRegenerate = valueCallback2;
        this.$onRequestKeepUserMessages = composeNodeFactory6;
        this.$$changed = i;
        this.$$dirty1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0: {
                // Only the first flags word gets 1, because the force bit is kept in the first
                // word.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty1);
                // Six of the callbacks share the type Function0, so reordering fields or arguments
                // would compile but hand a callback to the wrong parameter.
                AIFoodQueryScreen.AIFoodQueryContent(this.$state, this.$onBackClick, this.$query$1, this.$onQueryChange, this.$onClearQuery, this.$onSubmit, this.$onQueryFocused, this.$onQueryBlurred, this.$onPrimaryAction, this.$onRequestRegenerate, this.$onRequestKeepUserMessages, composer, updateChangedFlags, updateChangedFlags2);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty1);
                // Same call as kind 0, with the same two flags computations.
                AIFoodQueryScreen.AIFoodQueryContent(this.$state, this.$onBackClick, this.$query$1, this.$onQueryChange, this.$onClearQuery, this.$onSubmit, this.$onQueryFocused, this.$onQueryBlurred, this.$onPrimaryAction, this.$onRequestRegenerate, this.$onRequestKeepUserMessages, composer, updateChangedFlags4, updateChangedFlags5);
                return Unit.INSTANCE;
            }
        }
    }
}
