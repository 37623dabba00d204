/*
 * Serves as a DisposableEffect body that opens a 24-hour TimePickerDialog preset to the given hour
 * and minute as soon as the effect starts. A picked time reaches onTimeSet through
 * TimePickListener, and dismissal reaches onDismiss through DismissListener. Disposing the effect
 * dismisses the dialog.
 */
package app.ui.settings

import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.ui.logging.DismissListener

class TimePickerEffect(
    private val context: Context,
    private val hour: Int,
    private val minute: Int,
    private val onTimeSet: (Int, Int) -> Unit,
    private val onDismiss: () -> Unit,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val listener = TimePickListener(onTimeSet)
        val dialog = TimePickerDialog(context, listener, hour, minute, true)
        dialog.setOnDismissListener(DismissListener(onDismiss, 2))
        dialog.show()
        return scope.onDispose { dialog.dismiss() }
    }
}
