/*
 * Dispose step for an effect that reapplies saved system bar settings: it sets light status and
 * navigation bar appearance through the WindowInsetsControllerCompat, then writes the saved status
 * and navigation bar colors to the Window. All values are fixed at construction, so disposing
 * restores exactly what the creator passed in.
 */
package app.ui.membership;

import android.view.Window;

import androidx.compose.runtime.DisposableEffectResult;

public final class SystemBarsRestorer implements DisposableEffectResult {
    public final androidx.core.view.WindowInsetsControllerCompat insetsController;
    public final boolean lightStatusBars;
    public final boolean lightNavigationBars;
    public final Window window;
    public final int statusBarColor;
    public final int navigationBarColor;
    public final int kind;

    /**
     * z and z2 are the light status and navigation flags, i and i2 the status and navigation bar
     * colors as color ints, and i3 the kind.
     */
    public SystemBarsRestorer(androidx.core.view.WindowInsetsControllerCompat controller, boolean z, boolean z2, Window window, int i, int i2, int i3) {
        this.kind = i3;
        this.insetsController = controller;
        this.lightStatusBars = z;
        this.lightNavigationBars = z2;
        this.window = window;
        this.statusBarColor = i;
        this.navigationBarColor = i2;
    }

    @Override
    public final void dispose() {
        // Both branches make the same four calls in the same order, so kind does not change the
        // outcome.
        switch (this.kind) {
            case 0:
                androidx.core.view.WindowInsetsControllerCompat controller = this.insetsController;
                controller.setAppearanceLightStatusBars(this.lightStatusBars);
                controller.setAppearanceLightNavigationBars(this.lightNavigationBars);
                Window window = this.window;
                window.setStatusBarColor(this.statusBarColor);
                window.setNavigationBarColor(this.navigationBarColor);
                break;
            default:
                androidx.core.view.WindowInsetsControllerCompat controller2 = this.insetsController;
                controller2.setAppearanceLightStatusBars(this.lightStatusBars);
                controller2.setAppearanceLightNavigationBars(this.lightNavigationBars);
                Window window2 = this.window;
                window2.setStatusBarColor(this.statusBarColor);
                window2.setNavigationBarColor(this.navigationBarColor);
                break;
        }
    }
}
