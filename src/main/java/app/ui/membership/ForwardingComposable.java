/*
 * Re-invokes one of two composables with stored arguments when its recompose scope restarts. The
 * boolean and the changed flags captured at construction are replayed on every call.
 */
package app.ui.membership;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ui.tolerance.EmptyProfileCardKt;

/** Restart lambda shared by two composables; the class id selects which one is re-invoked. */
public final class ForwardingComposable implements Function2 {
    public final int $$changed;
    public final boolean $isPreview;
    public final int $r8$classId;

    public ForwardingComposable(boolean isPreview, int changed, int classId) {
        this.$r8$classId = classId;
        this.$isPreview = isPreview;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Only classId 0 reaches the heading. Any other id, not just 1, falls through to the
        // profile card.
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // OR-ing 1 into the saved flags before updateChangedFlags marks the restart as
                // forced, so the heading recomposes instead of skipping. The incoming changed
                // argument is unboxed but not used.
                MembershipSuccessContent2.MembershipSuccessHeading(this.$isPreview, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // The value returned by EmptyProfileCard(isPreview) is cast to Function2 and invoked
            // with the same forced flags.
            default:
                Composer profileComposer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                ((Function2) EmptyProfileCardKt.EmptyProfileCard(this.$isPreview)).invoke(profileComposer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
