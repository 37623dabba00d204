/*
 * Cleanup result of a disposable effect: when the effect leaves composition it removes its
 * lifecycle observer and, unless the activity is only being recreated for a configuration change,
 * deactivates the article audio view model.
 */
package app.ui.knowledge;

import android.app.Activity;

import androidx.compose.runtime.DisposableEffectResult;

import com.prirozo.app.ui.knowledge.ArticleAudioViewModel;

public final class AudioEffectDisposable implements DisposableEffectResult {
    public final Activity activity;
    public final androidx.lifecycle.Lifecycle lifecycle;
    public final androidx.lifecycle.LifecycleObserver menuProvider;
    public final ArticleAudioViewModel viewModel;

    public AudioEffectDisposable(androidx.lifecycle.Lifecycle lifecycle, androidx.lifecycle.LifecycleObserver menuProvider, Activity activity, ArticleAudioViewModel viewModel) {
        this.lifecycle = lifecycle;
        this.menuProvider = menuProvider;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final void dispose() {
        androidx.lifecycle.LifecycleObserver observer = this.menuProvider;
        this.lifecycle.removeObserver(observer);
        Activity activity = this.activity;
        // A null activity counts as a real exit and deactivates the view model; during a
        // configuration change such as rotation the view model stays active.
        if (activity == null || !activity.isChangingConfigurations()) {
            this.viewModel.deactivate();
        }
    }
}
