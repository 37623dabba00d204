/*
 * Zero-argument callback bound to a HomeCoachmarkViewModel, whose classId picks the action it
 * triggers.
 */
package app.ui.components;

import com.prirozo.app.ui.components.HomeCoachmarkViewModel;
import kotlin.Unit;

public final class CoachmarkActionLambda implements kotlin.jvm.functions.Function0<Unit> {
    public final int classId;
    public final HomeCoachmarkViewModel viewModel;

    public CoachmarkActionLambda(HomeCoachmarkViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        // classId 0 calls skip(); every other value, not just 1, calls advance().
        switch (this.classId) {
            case 0:
                viewModel.skip();
                break;
            default:
                viewModel.advance();
                break;
        }
        return Unit.INSTANCE;
    }
}
