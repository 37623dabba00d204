/*
 * Draws a small, dimmed delete icon whose accessibility description is passed through Localizer.
 */
package app.ui.logging

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@Composable
fun MealDashboardDeleteIcon() {
    Icon(
        Icons.Filled.Delete,
        contentDescription = Localizer.localize("删除餐食记录"),
        modifier = Modifier.size(18.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
    )
}
