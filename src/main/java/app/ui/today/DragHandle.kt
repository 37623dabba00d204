/*
 * Draws a short rounded bar, 36 by 4 dp with 12 dp of space above and 4 dp below, in the
 * on-surface-variant theme color at 28% opacity.
 */
package app.ui.today

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

object DragHandle {  // 指定抽屉顶部的拖拽手柄

    // 指定抽屉顶部拖拽手柄
    @Composable
    fun Content() {
        Box(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 4.dp)
                .size(width = 36.dp, height = 4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(
                MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.28f)
            )
        )
    }
}
