/*
 * Restart callback for the training day detail screen. It captures the week and day indices, back
 * and finished handlers, and three view models. Each branch calls GBTDayDetailScreen with the same
 * arguments and a trailing 0, so the variant value has no effect on what is drawn. The force bit
 * is set before each call.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.prirozo.app.ui.settings.AudioPlayerViewModel;
import com.prirozo.app.ui.settings.GBTAudioTokenViewModel;
import com.prirozo.app.ui.settings.GutBrainTrainingViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class TrainingScreenLambda implements Function2 {

    /**
     * The values 0, 1 and any other int all reach the same call.
     */
    public final int variant;
    /**
     * The week and day indices are forwarded with no range check here.
     */
    public final int weekIndex;
    public final int dayIndex;
    public final Function0 onBack;
    public final Function0 onFinished;
    /**
     * The three view models pass through untouched, and this class calls nothing on them.
     */
    public final GutBrainTrainingViewModel trainingViewModel;
    public final AudioPlayerViewModel audioViewModel;
    public final GBTAudioTokenViewModel tokenViewModel;
    /**
     * Changed flags from the call being restarted. They are reused with bit 0 added in each
     * branch.
     */
    public final int changedFlags;

    public TrainingScreenLambda(int weekIndex, int dayIndex, Function0 onBack, Function0 onFinished, GutBrainTrainingViewModel trainingViewModel, AudioPlayerViewModel audioViewModel, GBTAudioTokenViewModel tokenViewModel, int changedFlags, int variant) {
        this.variant = variant;
        this.weekIndex = weekIndex;
        this.dayIndex = dayIndex;
        this.onBack = onBack;
        this.onFinished = onFinished;
        this.trainingViewModel = trainingViewModel;
        this.audioViewModel = audioViewModel;
        this.tokenViewModel = tokenViewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // every variant renders the same day detail screen
        switch (this.variant) {
        case 0:
            {
                Composer composer = (Composer) rawComposer;
                ((Number) rawChanged).intValue();
                // OR-ing in 1 sets the force flag, so the day screen recomposes instead of
                // skipping.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The trailing 0 is a separate int after the flags and is fixed at 0 here.
                GutBrainTrainingUi.GBTDayDetailScreen(this.weekIndex, this.dayIndex, this.onBack, this.onFinished, this.trainingViewModel, this.audioViewModel, this.tokenViewModel, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
        case 1:
            {
                Composer composer = (Composer) rawComposer;
                ((Number) rawChanged).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                GutBrainTrainingUi.GBTDayDetailScreen(this.weekIndex, this.dayIndex, this.onBack, this.onFinished, this.trainingViewModel, this.audioViewModel, this.tokenViewModel, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
        // Catches every variant other than 0 and 1, negatives included.
        default:
            {
                Composer composer = (Composer) rawComposer;
                ((Number) rawChanged).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                GutBrainTrainingUi.GBTDayDetailScreen(this.weekIndex, this.dayIndex, this.onBack, this.onFinished, this.trainingViewModel, this.audioViewModel, this.tokenViewModel, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
