/*
 * Shows the meal-log header: a title that depends on whether an entry is being edited, with the
 * caller's subtitle in small, muted text beneath it.
 */
package app.ui.logging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.i18n.Localizer

@Composable
internal fun MealLogHeaderContent(editing: Boolean, subtitle: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The editing flag picks which of two localized titles is shown.
        Text(
            text = if (editing) Localizer.localize("编辑餐食记录") else Localizer.localize("记录餐次")
        )
        Text(
            text = subtitle,
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
