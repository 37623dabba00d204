/*
 * Holds the shared state for a pull-down cheer effect above a lazy list: the pull distance, the
 * quote shown and two one-shot trigger flags. The scroll connection built from this object reads
 * and writes all of them.
 */
package app.ui.components

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

class CheerFeedback(
    val listState: LazyListState,
    val context: Context?,
) {
    val pullOffset = mutableFloatStateOf(0f)
    @JvmField val tipText = mutableStateOf(QuoteRotator.INSTANCE.nextQuote())
    var textArmed = true
    var vibrateArmed = true

    val scrollConnection = CheerScrollConnection(this)

    fun vibrate() {
        try {
            val ctx = context ?: return
            // From Android S the vibrator comes from VibratorManager, and older versions use the
            // deprecated service. A null context, a missing service or no hardware means no buzz,
            // and any exception is only logged.
            val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (ctx.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)
                    ?.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                ctx.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            }
            if (vibrator?.hasVibrator() == true) {
                vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
            }
        } catch (e: Exception) { Log.w("AppSoundService", "cheerFeedback vibrate failed: ${e.message}") }
    }
}
