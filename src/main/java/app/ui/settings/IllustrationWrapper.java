/*
 * Captures the arguments of one RelaxPetalIllustration call, so the same call can be replayed
 * later against whatever Composer is supplied.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class IllustrationWrapper implements Function2 {
    public final ContentIllustration type;
    public final Modifier modifier;
    public final float size;
    /**
     * The flags are stored as given; bit 0 is added only at invoke time.
     */
    public final int changedFlags;
    public final int extraFlags;

    public IllustrationWrapper(final ContentIllustration type, final Modifier modifier, final float size,
                               final int changedFlags, final int extraFlags) {
        this.type = type;
        this.modifier = modifier;
        this.size = size;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Sets bit 0 of the stored flags, which is the force bit, and normalizes them with
        // updateChangedFlags to mark the replay as forced. The int argument passed in is ignored.
        RelaxPetalIllustrationKt.RelaxPetalIllustration(this.type, this.modifier, this.size, (Composer)o,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
