package app.ui.settings;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.core.view.q0_2;

public final class InsetsDisposable implements DisposableEffectResult {

    public final q0_2 $insetsController;
    public final boolean $restore;
    public final boolean $isLight;

    public InsetsDisposable(q0_2 insetsController, boolean restore, boolean isLight) {
        this.$insetsController = insetsController;
        this.$restore = restore;
        this.$isLight = isLight;
    }

    @Override
    public final void dispose() {
        q0_2 controller = this.$insetsController;
        controller.b(this.$restore);
        controller.a(this.$isLight);
    }
}
