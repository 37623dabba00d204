/*
 * Click action that flips one food's membership in the selected-id list, removing or adding the
 * food's id depending on whether it was marked selected when the action was built.
 */
package app.ui.logging;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.prirozo.app.data.model.FodmapFood;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FoodToggleAction implements Function0 {
    public final boolean wasSelected;
    public final SnapshotStateList selectedIds;
    public final FodmapFood food;

    public FoodToggleAction(boolean wasSelected, SnapshotStateList selectedIds, FodmapFood food) {
        this.wasSelected = wasSelected;
        this.selectedIds = selectedIds;
        this.food = food;
    }

    @Override
    public final Object invoke() {
        // The flag is fixed at construction and the list is not re-checked here; add appends even
        // if the id is already present, and remove drops only the first match.
        if (this.wasSelected) {
            this.selectedIds.remove(this.food.getId());
        } else {
            this.selectedIds.add(this.food.getId());
        }
        return Unit.INSTANCE;
    }
}
