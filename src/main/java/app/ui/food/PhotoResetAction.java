/*
 * Click handler on the photo screen. Kind 0 sets the showCamera state to null and fully resets the
 * view model, including the explanation and the added meal. Any other kind only sets showCamera to
 * false and clears the explanation.
 */
package app.ui.food;

import androidx.compose.runtime.MutableState;

import com.prirozo.app.ui.food.FoodPhotoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhotoResetAction implements Function0 {

    public final int kind;

    public final FoodPhotoViewModel $viewModel;

    public final MutableState $showCamera$delegate;

    public PhotoResetAction(FoodPhotoViewModel viewModel, MutableState showCamera$delegate, int kind) {
        this.kind = kind;
        this.$viewModel = viewModel;
        this.$showCamera$delegate = showCamera$delegate;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0 writes null while other kinds write FALSE, so the stored value differs
                // between the two paths.
                $showCamera$delegate.setValue( null);
                $viewModel.reset();
                $viewModel.clearExplain();
                $viewModel.resetAddedMeal();
                return Unit.INSTANCE;
            default:
                $showCamera$delegate.setValue( Boolean.FALSE);
                $viewModel.clearExplain();
                return Unit.INSTANCE;
        }
    }
}
