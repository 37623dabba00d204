/*
 * Renders the body of a card showing how meals split across low, medium and high FODMAP: a 100 dp
 * ring chart beside a legend giving each share, plus a daily meal average. The same ratios and
 * colors feed both RingChartDrawer, which Canvas runs as its draw lambda, and legendRow, so the
 * chart and the legend show matching figures. It is declared on ColumnScope, so it can only be
 * called inside a Column.
 */
package app.ui.logging

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
 * Ratios and colors are interleaved unevenly (lowRatio, mediumRatio, lowColor, highRatio…). Two
 * Float ratios or two Colors can swap places without a compile error, so named arguments are the
 * sure way to call it.
 */
@Composable
internal fun ColumnScope.FodmapDonutCardContent(
    lowRatio: Float,
    mediumRatio: Float,
    lowColor: Color,
    highRatio: Float,
    mediumColor: Color,
    highColor: Color,
    averageMeals: Float
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = Localizer.localize("FODMAP 安全比例"),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.SemiBold
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Canvas takes a DrawScope lambda for onDraw, so RingChartDrawer(...) must produce a
            // DrawScope.() -> Unit.
            Canvas(
                modifier = Modifier.size(100.dp),
                // The drawer is only rebuilt when one of the ratios or colors changes
                onDraw = remember(lowRatio, mediumRatio, highRatio, lowColor, mediumColor, highColor) {
                    // Here each ratio sits next to its own color, unlike this function's parameter
                    // order.
                    RingChartDrawer(
                        lowRatio,
                        lowColor,
                        mediumRatio,
                        mediumColor,
                        highRatio,
                        highColor
                    )
                }
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start
            ) {
                legendRow(lowColor, Localizer.localize("低 FODMAP"), lowRatio)
                // Only the medium share is clamped for the legend. The ring chart still gets the
                // raw mediumRatio, so a value of -0.02 shows as 0 in the legend while the drawer
                // receives -0.02.
                legendRow(mediumColor, Localizer.localize("中 FODMAP"), mediumRatio.coerceAtLeast(0f))
                legendRow(highColor, Localizer.localize("高 FODMAP"), highRatio)
                // %.1f rounds the average to one decimal, e.g. 2.46 becomes 2.5. String.format
                // uses the default locale, so the decimal mark may be a comma. The result is
                // passed as the argument for the {0} placeholder.
                Text(
                    text = Localizer.localize("日均 {0} 餐", "%.1f".format(averageMeals)),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
