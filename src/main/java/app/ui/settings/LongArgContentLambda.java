/*
 * Holds a color value and a saved changed mask, so the audio player's system bar composable can be
 * called again later with a given Composer.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LongArgContentLambda implements Function2 {
    public final long colorValue;
    public final int changedFlags;

    public LongArgContentLambda(long colorValue, int changedFlags) {
        this.colorValue = colorValue;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object updateChanged) {
        // The second argument is ignored. The saved mask gets its lowest bit set, so a saved 0 or
        // 2 becomes 1 or 3.
        AudioPlayerScreenKt.AudioPlayerSystemBars_ek8zF_U(
                colorValue, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
