/*
 * Replays an AdaptiveTileGrid call with the captured list, modifier, column count, cell height and
 * content lambda when Compose invokes it with a composer.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;

public final class ListContent implements kotlin.jvm.functions.Function2 {
    public final List viewModel;
    public final Modifier secondIntArg;
    public final int secondLambda;
    /**
     * Passed to AdaptiveTileGrid as a four-argument function, so the stored lambda must implement
     * Function4 or invoke throws ClassCastException.
     */
    public final ComposableLambda content;
    public final int onDismiss;
    /**
     * Holds the constructor's cellHeight float.
     */
    public final float changedFlags;
    public final int onClick;

    public ListContent(List items, Modifier gridState, int columns, float cellHeight, ComposableLambda horizontalArrangement, int changed, int defaults) {
        this.viewModel = items;
        this.secondIntArg = gridState;
        this.secondLambda = columns;
        this.changedFlags = cellHeight;
        this.content = horizontalArrangement;
        this.onDismiss = changed;
        this.onClick = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The grid receives onDismiss, the captured changed mask, with its lowest bit set through
        // updateChangedFlags, and receives onClick as its final int.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(onDismiss | 1);
        ComposableLambda contentPadding = content;
        int i = onClick;
        AdaptiveTileGridKtKt.AdaptiveTileGrid(viewModel, secondIntArg, secondLambda, changedFlags, (kotlin.jvm.functions.Function4) contentPadding, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
