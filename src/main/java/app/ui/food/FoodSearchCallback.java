/*
 * Zero-argument action on one FoodSearchViewModel. Kind 0 clears the selected food by passing null
 * to onFoodSelect, and any other kind empties the search text by passing an empty string to
 * onQueryChange; both return Unit.
 */
package app.ui.food;

import com.prirozo.app.ui.food.FoodSearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FoodSearchCallback implements Function0 {
    public final int kind;
    public final FoodSearchViewModel $viewModel;

    /**
     * Arguments come as view model, then kind.
     */
    public FoodSearchCallback(FoodSearchViewModel foodSearchViewModel, int i) {
        this.kind = i;
        this.$viewModel = foodSearchViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0: {
                this.$viewModel.onFoodSelect(null);
                return Unit.INSTANCE;
            }
            default: {
                this.$viewModel.onQueryChange("");
                return Unit.INSTANCE;
            }
        }
    }
}
