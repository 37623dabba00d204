/*
 * Runs teardown when a Compose effect leaves composition: dispose picks one action by kind and
 * applies it to owner and listener. Most kinds remove a lifecycle observer; others unregister a
 * content observer, finish navigation transitions, or stop audio playback.
 */
package app.ui.effects;

import android.content.ContentResolver;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.ComposeNavigator;

import com.prirozo.app.ui.settings.AudioPlayerViewModel;
import com.prirozo.app.ui.settings.GBTAudioTokenViewModel;

import java.util.List;

import app.ui.membership.SettingObserver;

public final class DisposeAction implements DisposableEffectResult {
    // Selects which of the merged dispose callbacks this instance runs.
    public final int kind;
    /**
     * Its type depends on kind: a LifecycleOwner, ContentResolver, NavBackStackEntry, a State
     * holding a list of entries, or a GBTAudioTokenViewModel; a mismatch throws ClassCastException
     * on dispose.
     */
    public final Object owner;
    /**
     * Paired with owner by kind: the observer to remove, the ComposeNavigator, or the
     * AudioPlayerViewModel.
     */
    public final Object listener;

    public DisposeAction(Object owner, Object listener, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((LifecycleOwner) this.owner).getLifecycle().removeObserver((LifecycleObserver) this.listener);
                return;
            case 1:
                ((LifecycleOwner) this.owner).getLifecycle().removeObserver((LifecycleObserver) this.listener);
                return;
            case 2:
                ((LifecycleOwner) this.owner).getLifecycle().removeObserver((LifecycleObserver) this.listener);
                return;
            case 3:
                ((ContentResolver) this.owner).unregisterContentObserver((SettingObserver) this.listener);
                return;
            case 4:
                ((NavBackStackEntry) this.owner).getLifecycle().removeObserver((LifecycleObserver) this.listener);
                return;
            case 5:
                // The list is read from the State when dispose runs, not when the effect started,
                // so every entry current at disposal is marked complete.
                for (NavBackStackEntry entry : (List<NavBackStackEntry>) ((State) this.owner).getValue()) {
                    ((ComposeNavigator) this.listener).onTransitionComplete(entry);
                }
                return;
            case 6:
                ((ContentResolver) this.owner).unregisterContentObserver((SettingObserver) this.listener);
                return;
            // The two calls run in order, so if clearToken throws, pause is not reached.
            case 7:
                ((GBTAudioTokenViewModel) this.owner).clearToken();
                ((AudioPlayerViewModel) this.listener).pause();
                return;
            default:
                ((LifecycleOwner) this.owner).getLifecycle().removeObserver((LifecycleObserver) this.listener);
                return;
        }
    }
}
