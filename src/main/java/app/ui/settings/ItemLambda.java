/*
 * Restart callback for one training-day row. It keeps the row's day, position, selection and
 * completion flags, colours, progress and two click handlers. It calls GBTDayRow_bogVsAg with them
 * again whenever Compose restarts that scope.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ItemLambda implements Function2 {

    public final GbtDay day;
    public final int index;
    public final boolean isSelected;
    public final boolean isCompleted;
    /**
     * The container and content colours are packed Compose Color values stored as long.
     */
    public final long containerColor;
    public final long contentColor;
    /**
     * Forwarded as is; this class does no clamping.
     */
    public final float progress;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changedFlags;

    public ItemLambda(GbtDay day, int index, boolean isSelected, boolean isCompleted, long containerColor, long contentColor, float progress, Function0 onClick, Function0 onLongClick, int changedFlags) {
        this.day = day;
        this.index = index;
        this.isSelected = isSelected;
        this.isCompleted = isCompleted;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.progress = progress;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Number) rawChanged).intValue();
        // Setting bit 0 before updateChangedFlags forces the row to recompose rather than skip.
        // The unboxed incoming flags are ignored.
        GutBrainTrainingUi.GBTDayRow_bogVsAg(day, index, isSelected, isCompleted, containerColor, contentColor, progress, onClick, onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
