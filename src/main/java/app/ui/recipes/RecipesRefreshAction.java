/*
 * Wraps a RecipesViewModel call as a no-argument callback: mode 0 refreshes usage, and any other
 * mode resets the AI state and reloads. The mode is fixed at construction.
 */
package app.ui.recipes;

import com.prirozo.app.ui.recipes.RecipesViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RecipesRefreshAction implements Function0 {
    public final RecipesViewModel viewModel;
    public final int mode;

    public RecipesRefreshAction(RecipesViewModel recipesViewModel, int i10) {
        this.mode = i10;
        this.viewModel = recipesViewModel;
    }

    @Override
    public final Object invoke() {
        // Any mode other than 0, such as 1 or 7, reaches resetAiAndReload.
        switch (this.mode) {
            case 0:
                this.viewModel.refreshUsage();
                return Unit.INSTANCE;
            default:
                this.viewModel.resetAiAndReload();
                return Unit.INSTANCE;
        }
    }
}
