/*
 * Draws a fixed 8 dp dot filled with the colour given at construction.
 */
package app.ui.logging

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip

// 餐食日志圆点指示器（颜色标识）
class MealLogIndicator(
    private val color: Color
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.size(8.dp).clip(RoundedCornerShape(999.dp)).background(color)
        )
    }
}
