/*
 * Disposable effect result that restores the status bar and navigation bar appearance captured
 * when the effect started. This undoes any change made while the effect was active.
 */
package app.ui.settings;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.core.view.WindowInsetsControllerCompat;

public final class InsetsDisposable implements DisposableEffectResult {

    public final WindowInsetsControllerCompat $insetsController;
    /**
     * True means light bar appearance, which makes the system draw dark icons.
     */
    public final boolean $savedStatusLight;
    public final boolean $savedNavLight;

    public InsetsDisposable(WindowInsetsControllerCompat insetsController, boolean savedStatusLight, boolean savedNavLight) {
        this.$insetsController = insetsController;
        this.$savedStatusLight = savedStatusLight;
        this.$savedNavLight = savedNavLight;
    }

    @Override
    public final void dispose() {
        WindowInsetsControllerCompat controller = this.$insetsController;
        // Compose calls dispose when the effect leaves composition or its keys change. Both bars
        // are reset in this one step.
        controller.setAppearanceLightStatusBars(this.$savedStatusLight);
        controller.setAppearanceLightNavigationBars(this.$savedNavLight);
    }
}
