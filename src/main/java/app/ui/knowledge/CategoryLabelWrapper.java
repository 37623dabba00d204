/*
 * Replays a call to KnowledgeHubContentKt.KnowledgeHeroCard, using the two ints and the changed
 * flags captured at construction, when Compose invokes it again with a composer.
 */
package app.ui.knowledge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class CategoryLabelWrapper implements kotlin.jvm.functions.Function2 {
    public final int labelGroup;
    public final int labelFlags;
    public final int changedFlags;

    public CategoryLabelWrapper(int labelGroup, int labelFlags, int changedFlags) {
        this.labelGroup = labelGroup;
        this.labelFlags = labelFlags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on the stored flags before they are normalized with updateChangedFlags. The
        // incoming changed argument is cast, but its value is not used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        KnowledgeHubContentKt.KnowledgeHeroCard(this.labelGroup, this.labelFlags, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
