/*
 * Lays out a card body with a title, a 160dp-tall trend chart drawn by TrendChartCanvas, and a
 * legend row naming the three series in their colours. The drawing object is remembered against
 * every input, so a new one is built whenever the points, any colour or progress changes.
 */
package app.ui.progress

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/**
 * progress is passed through unchanged to the canvas, where it scales the visible chart width.
 */
@Composable
internal fun trendChartCard(
    points: List<SymptomPoint>,
    lineColor: Color,
    progress: Float,
    series1Color: Color,
    series2Color: Color,
    series3Color: Color,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The title text is fixed and does not depend on how many points are passed in.
        Text(
            text = Localizer.localize("14 天症状趋势"),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
        )
        // 图表区
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp),
            onDraw = remember(points, lineColor, progress, series1Color, series2Color, series3Color) {
                // It receives the same three series colours that the legend below uses, which
                // keeps the lines and legend in step.
                TrendChartCanvas(
                    points = points,
                    lineColor = lineColor,
                    progress = progress,
                    series1Color = series1Color,
                    series2Color = series2Color,
                    series3Color = series3Color)
            },
        )
        // 图例
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // These labels use the same localization keys as the series names built inside
            // TrendChartCanvas, so the legend and series names share their wording.
            legendDot(series1Color, Localizer.localize("腹胀"))
            legendDot(series2Color, Localizer.localize("腹痛"))
            legendDot(series3Color, Localizer.localize("腹气"))
        }
    }
}
