/*
 * Renders one ReportRow as an ActivityTileCell, passing through its icon, count and label. It
 * chooses selectedCategories from the icon: 21 for the restaurant icon and 7 for any other icon.
 */
package app.ui.progress

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import model.ReportRow

object TileIconLambda {
    @Composable
    operator fun invoke(report: ReportRow, tileModifier: Modifier) {
        ActivityTileCell(
            icon = report.icon,
            value = report.count,
            label = report.label,
            selectedCategories = if (report.icon == Icons.Filled.Restaurant) 21 else 7,
            modifier = tileModifier,
        )
    }
}
