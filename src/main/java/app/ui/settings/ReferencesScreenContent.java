package app.ui.settings;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The references page's scaffold content as the singleton holder wraps it: the reference list laid
 * out inside the scaffold's padding.
 */
public final class ReferencesScreenContent implements Function3<PaddingValues, Composer, Integer, Unit> {
    public static final ReferencesScreenContent INSTANCE = new ReferencesScreenContent();

    @Override
    public Unit invoke(PaddingValues padding, Composer composer, Integer changed) {
        ReferencesScreenContentKt.ReferencesScreenContent(padding, composer, changed & 14);
        return Unit.INSTANCE;
    }
}
