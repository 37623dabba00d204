package app.ui.settings;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.core.view.WindowInsetsControllerCompat;

public final class InsetsDisposable implements DisposableEffectResult {

    public final WindowInsetsControllerCompat $insetsController;
    public final boolean $restore;
    public final boolean $isLight;

    public InsetsDisposable(WindowInsetsControllerCompat insetsController, boolean restore, boolean isLight) {
        this.$insetsController = insetsController;
        this.$restore = restore;
        this.$isLight = isLight;
    }

    @Override
    public final void dispose() {
        WindowInsetsControllerCompat controller = this.$insetsController;
        controller.setAppearanceLightStatusBars(this.$restore);
        controller.setAppearanceLightNavigationBars(this.$isLight);
    }
}
