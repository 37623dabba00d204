/*
 * Draws a horizontal bar from two stacked boxes: a background that fills the whole area, and a
 * fill whose width scales with the width available.
 */
package app.ui.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** 分数可视化条，填充比例与颜色由调用处传入。 */
@Composable
internal fun ScoreBar(
    fraction: Float,
    barColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    BoxWithConstraints(modifier = modifier) {
        // Drawn first so that the fill box paints over it.
        Box(Modifier.fillMaxSize().background(backgroundColor))
        // The width is maxWidth times fraction, starting at the start edge: for example, 0.4 on a
        // 200dp-wide bar gives an 80dp fill.
        Box(
            Modifier
                .fillMaxHeight()
                .width(maxWidth * fraction)
                .background(barColor)
        )
    }
}
