/*
 * Dialog dismiss handler whose kind decides how the captured target is treated: kinds 0 and 1
 * expect a MutableState and set it to false, and any other kind expects a Function0 and calls it.
 */
package app.ui.logging;

import android.content.DialogInterface;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int kind;

    public DismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0, 1 -> ((MutableState) this.target).setValue(false);
            default -> ((Function0) this.target).invoke();
        }
    }
}
