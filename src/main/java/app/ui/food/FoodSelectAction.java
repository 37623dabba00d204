/*
 * Click handler that hands the captured food to the view model's onFoodSelect. Both kind branches
 * make the same call, so kind does not change the result.
 */
package app.ui.food;

import com.prirozo.app.data.model.FodmapFood;
import com.prirozo.app.ui.food.FoodSearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FoodSelectAction implements Function0 {

    public final int kind;

    public final FodmapFood $food;

    public final FoodSearchViewModel $viewModel;

    public FoodSelectAction(FoodSearchViewModel viewModel, FodmapFood food, int kind) {
        this.kind = kind;
        this.$viewModel = viewModel;
        this.$food = food;
    }

    @Override
    public final Object invoke() {
        // Example: kind 0 and kind 5 each call onFoodSelect once with $food and return Unit.
        switch (kind) {
            case 0:
                $viewModel.onFoodSelect($food);
                return Unit.INSTANCE;
            default:
                $viewModel.onFoodSelect($food);
                return Unit.INSTANCE;
        }
    }
}
