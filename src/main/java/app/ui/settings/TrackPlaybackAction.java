/*
 * Click action that reports a breathing technique's id and name to the analytics view model: as a
 * play event for kind 0, and as a completion event for any other kind.
 */
package app.ui.settings;

import com.prirozo.app.ui.settings.BreathingAnalyticsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackPlaybackAction implements Function0 {
    public final int kind;
    public final BreathingAnalyticsViewModel $viewModel;
    public final BreathingTechnique $item;

    public TrackPlaybackAction(BreathingAnalyticsViewModel breathingAnalyticsViewModel, BreathingTechnique breathingTechnique, int kind) {
        this.kind = kind;
        this.$viewModel = breathingAnalyticsViewModel;
        this.$item = breathingTechnique;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The id and name are read from the item at the moment of the click, not cached at
                // construction.
                this.$viewModel.trackPlay(this.$item.getId(), this.$item.getName());
                return Unit.INSTANCE;
            default:
                this.$viewModel.trackComplete(this.$item.getId(), this.$item.getName());
                return Unit.INSTANCE;
        }
    }
}
