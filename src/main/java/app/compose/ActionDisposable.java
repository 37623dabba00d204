/*
 * Implements a Compose DisposableEffect result whose dispose step undoes one kind of setup, chosen
 * by an integer kind paired with an untyped target. The creator must pass a target whose runtime
 * type matches the kind, because dispose casts without checking and a mismatch throws
 * ClassCastException.
 */
package app.compose;

import android.app.Dialog;
import android.app.TimePickerDialog;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import com.prirozo.app.ui.food.AIFoodQueryViewModel;
import com.prirozo.app.ui.recipes.RecipesViewModel;

import kotlin.Unit;

public final class ActionDisposable implements DisposableEffectResult {
    /**
     * Values 0 to 5 each pick a specific cleanup, and any other value treats the target as a
     * TimePickerDialog.
     */
    public final int kind;
    public final Object target;

    public ActionDisposable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Runs the cleanup that belongs to the kind of target this result was created for.
    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                androidx.activity.result.ActivityResultLauncher launcher = (androidx.activity.result.ActivityResultLauncher) this.target;
                Unit result;
                // A null launcher leaves result null, so disposal fails with IllegalStateException
                // instead of silently skipping unregistration.
                if (launcher != null) {
                    launcher.unregister();
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                if (result == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                return;
            case 1:
                ((BackCallback) this.target).remove();
                return;
            case 2:
                ((androidx.activity.OnBackPressedCallback) this.target).remove();
                return;
            case 3:
                ((AIFoodQueryViewModel) this.target).onScreenClosed();
                return;
            case 4:
                ((MutableState) this.target).setValue(null);
                return;
            case 5:
                ((RecipesViewModel) this.target).onAiEntryClosed();
                return;
            default:
                // The dialog is dismissed only while it is showing, and a hidden dialog is left as
                // it is.
                Dialog dialog = (TimePickerDialog) this.target;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
