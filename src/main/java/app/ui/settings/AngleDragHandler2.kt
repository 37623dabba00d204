/*
 * Turns a drag around a circular control into a playback position in milliseconds: invoke
 * registers start and move handlers that share one set of inputs, and handleAngleDrag maps a
 * single touch offset to an onValueChange call.
 */
package app.ui.settings

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.PI
import kotlin.math.atan2

internal class AngleDragHandler2(
    private val enabled: Boolean,
    private val config: AudioPlayerState,
    private val onValueChange: (Long) -> Unit,
) {
    suspend operator fun invoke(pointerScope: PointerInputScope) {
        pointerScope.detectDragGestures(
            onDragStart = PointerOffsetHandler(enabled, config, pointerScope, onValueChange) as (Offset) -> Unit,
            onDrag = DragPositionHandler(enabled, config, pointerScope, onValueChange) as (PointerInputChange, Offset) -> Unit,
        )
    }

    internal companion object {
        // 触点相对中心的角度换算成进度（12 点方向为 0），再按时长得到位置。
        @JvmStatic
        fun handleAngleDrag(
            enabled: Boolean,
            config: AudioPlayerState,
            pointerScope: PointerInputScope,
            onValueChange: (Long) -> Unit,
            offset: Offset,
        ) {
            // Nothing is emitted while disabled or for media whose duration is zero or unknown.
            if (!enabled || config.durationMs <= 0L) return
            val center = Offset(pointerScope.size.width / 2f, pointerScope.size.height / 2f)
            // Screen y grows downward, so angles run clockwise; adding PI/2 puts 12 o'clock at 0,
            // which gives a range of -0.25 to 0.75 turns.
            val angle = (atan2(offset.y - center.y, offset.x - center.x) + PI / 2) / (2 * PI)
            // Negative values, from the quadrant left of 12 o'clock, wrap by one full turn, so a
            // point just left of 12 lands near 1.0.
            val percentage = if (angle < 0.0) angle + 1.0 else angle
            // Example: 9 o'clock gives atan2 = PI, so (1.5PI)/(2PI) = 0.75; with durationMs 200000
            // the new position is 150000.
            val newPositionMs = (percentage.coerceIn(0.0, 1.0) * config.durationMs).toLong()
            onValueChange(newPositionMs)
        }
    }
}
