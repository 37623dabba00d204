/*
 * Shows the placeholder for a challenge plan that has not started: a semibold localized title
 * above a localized body line, with 8dp gaps inside 16dp padding. It is declared on ColumnScope,
 * so it can only be called from a column-like scope, such as the Card content in
 * ChallengeCardItemContent.
 */
package app.ui.challenge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@Composable
fun ColumnScope.ChallengeEmptyStateContent() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = Localizer.localize("计划尚未开始"),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = Localizer.localize("准备好后，可以在首页开始计划。"),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
