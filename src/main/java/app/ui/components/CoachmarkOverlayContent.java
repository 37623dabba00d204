/*
 * Re-runs HomeCoachmarkOverlay for the captured view model when Compose calls this with a
 * composer, passing the captured changed mask instead of the incoming one.
 */
package app.ui.components;

import com.prirozo.app.ui.components.HomeCoachmarkViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class CoachmarkOverlayContent implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final HomeCoachmarkViewModel viewModel;
    public final int changed;

    public CoachmarkOverlayContent(HomeCoachmarkViewModel viewModel, int changed, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Both classId branches make the identical call, so the overlay is drawn whatever classId
        // was given.
        switch (classId) {
            case 0: {
                // The lowest bit is set before updateChangedFlags, so a captured mask of 0 goes in
                // as 1.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                HomeCoachmarkKt.HomeCoachmarkOverlay(viewModel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                HomeCoachmarkKt.HomeCoachmarkOverlay(viewModel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
