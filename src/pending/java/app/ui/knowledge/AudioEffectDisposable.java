package app.ui.knowledge;

import android.app.Activity;

import androidx.compose.runtime.DisposableEffectResult;

import com.prirozo.app.ui.knowledge.ArticleAudioViewModel;

public final class AudioEffectDisposable implements DisposableEffectResult {
    public final Activity activity;
    public final androidx.lifecycle.p lifecycle;
    public final androidx.core.view.j_2 menuProvider;
    public final ArticleAudioViewModel viewModel;

    public AudioEffectDisposable(androidx.lifecycle.p lifecycle, androidx.core.view.j_2 menuProvider, Activity activity, ArticleAudioViewModel viewModel) {
        this.lifecycle = lifecycle;
        this.menuProvider = menuProvider;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final void dispose() {
        // The observer is removed from the lifecycle on every dispose.
        androidx.core.view.j_2 observer = this.menuProvider;
        this.lifecycle.b(observer);
        Activity activity = this.activity;
        // The view model is deactivated unless the activity is only being recreated for a
        // configuration change; a null activity always deactivates it.
        if (activity == null || !activity.isChangingConfigurations()) {
            this.viewModel.deactivate();
        }
    }
}
