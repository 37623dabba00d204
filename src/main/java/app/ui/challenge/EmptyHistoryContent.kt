/*
 * Shows a centered placeholder when there is no challenge history: a faded icon, a main message,
 * and a dimmer hint that points back to the challenge day screen. Padding and gaps come from
 * MaterialTheme.spacing instead of fixed dp values, so they follow the theme.
 */
package app.ui.challenge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HistoryEdu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer.localize
import app.ui.theme.spacing

@Composable
fun EmptyHistoryContent() {
    Column(
        modifier = Modifier
            .padding(MaterialTheme.spacing.contentPadding)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.itemGap),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and read only the two texts.
        Icon(
            Icons.Filled.HistoryEdu,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f)
        )
        Text(
            localize("暂无挑战记录"),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // Alpha 0.7 on the hint, against full onSurfaceVariant on the message above, keeps the
        // hint visually secondary.
        Text(
            localize("回到「挑战日」选择一组开始首轮挑战。"),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f)
        )
    }
}
