/*
 * Cleanup that runs when a disposable effect leaves the composition. It clears the audio token,
 * pauses playback, then saves the session's progress through the training view model's progress
 * repository if enough progress has been made.
 */
package app.ui.settings;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import com.prirozo.app.ui.settings.AudioPlayerViewModel;
import com.prirozo.app.ui.settings.GBTAudioTokenViewModel;
import com.prirozo.app.ui.settings.GutBrainTrainingViewModel;

public final class TrainingSessionDisposable implements DisposableEffectResult {
    public final AudioPlayerViewModel audioViewModel;
    public final GbtDay session;
    public final GBTAudioTokenViewModel tokenViewModel;
    public final GutBrainTrainingViewModel trainingViewModel;
    public final MutableState<Float> progressState;

    public TrainingSessionDisposable(GBTAudioTokenViewModel gBTAudioTokenViewModel, AudioPlayerViewModel audioPlayerViewModel, GutBrainTrainingViewModel gutBrainTrainingViewModel, GbtDay gbtDay, MutableState<Float> mutableState) {
        this.tokenViewModel = gBTAudioTokenViewModel;
        this.audioViewModel = audioPlayerViewModel;
        this.trainingViewModel = gutBrainTrainingViewModel;
        this.session = gbtDay;
        this.progressState = mutableState;
    }

    @Override
    public final void dispose() {
        this.tokenViewModel.clearToken();
        this.audioViewModel.pause();
        // Read at dispose time, so the last value written to the state is the one that gets saved.
        float progress = ((Number) this.progressState.getValue()).floatValue();
        // Only persist progress once the session has meaningfully started
        if (progress > 0.01f) {
            // Example: 0.005 is not saved; 0.4 is recorded under the session id.
            this.trainingViewModel.getProgressRepository().recordProgress(this.session.getId(), progress);
        }
    }
}
