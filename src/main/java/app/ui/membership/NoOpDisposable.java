/*
 * Disposal result whose dispose does nothing, for effects with nothing to release.
 */
package app.ui.membership;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposable implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
