/*
 * Zero-argument callback bound to one AIFoodQueryViewModel. The kind fixed at construction picks
 * the action: kind 0 asks the view model to refresh usage and returns Unit, and any other kind
 * returns whatever the static keep call gives for that view model.
 */
package app.ui.food;

import com.prirozo.app.ui.food.AIFoodQueryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AiQueryCallback implements Function0 {
    public final int kind;
    public final AIFoodQueryViewModel $viewModel;

    /**
     * Arguments come as view model, then kind, which is the reverse of the field order.
     */
    public AiQueryCallback(AIFoodQueryViewModel aIFoodQueryViewModel, int i) {
        this.kind = i;
        this.$viewModel = aIFoodQueryViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0: {
                this.$viewModel.refreshUsage();
                return Unit.INSTANCE;
            }
            default: {
                return AIFoodQueryViewModel.keep(this.$viewModel);
            }
        }
    }
}
