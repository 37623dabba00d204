/*
 * Restart body that calls SymptomSlider again with the label, size and selection callback captured
 * at construction.
 */
package app.ui.logging;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class LabeledSelectionWrapper implements Function2 {

    public final int changedBits;

    public final String label;

    public final Function1 onSelected;

    public final float size;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit set here makes Compose re-run SymptomSlider instead of skipping it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        DormeToScreenKt.SymptomSlider(this.label, this.size, this.onSelected, composer, changedFlags);
        return Unit.INSTANCE;
    }

    public LabeledSelectionWrapper(String str, float f, Function1 valueCallback, int i) {
        this.label = str;
        this.size = f;
        this.onSelected = valueCallback;
        this.changedBits = i;
    }
}
