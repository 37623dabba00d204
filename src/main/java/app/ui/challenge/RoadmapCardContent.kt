/*
 * Renders a roadmap card with a header, a count of completed groups against total groups, a
 * progress bar for that ratio, and one row per catalog group separated by inset dividers. The
 * caller supplies the counts and a map from group id to display name. The rows come from
 * ChallengeCatalog rather than from totalGroups, so the bar and the list can disagree if the
 * counts do not match the catalog. Calling the instance inside a composition draws the card.
 */
package app.ui.challenge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Map
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.challenge.ChallengeCatalog
import app.i18n.localize
import app.i18n.localized
import app.theme.spacing

/**
 * groupNames is looked up by group id, and an id with no entry passes null to RoadmapRow.
 */
class RoadmapCardContent(val completedGroups: Int, val totalGroups: Int, val groupNames: Map<String?, String?>) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(MaterialTheme.spacing.medium), verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(imageVector = Icons.Default.Map, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(20.dp))
                Spacer(modifier = Modifier.width(8.dp))
                Text("6 大类挑战路线图".localized(), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.onSurface)
            }
            // completedGroups fills the {0} slot and totalGroups fills the {1} slot of the
            // localized template.
            Text(localize("已完成 {0} / {1} 组", completedGroups, totalGroups), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            // The lambda is remembered with both counts as keys, so it is rebuilt only when either
            // count changes, and the bar reads it lazily. For example, 2 of 6 gives about 0.33,
            // and 0 of 0 gives 0 because the denominator becomes 1.
            val progressFraction: () -> Float = remember(totalGroups, completedGroups) {
                {
                    // Guard against an empty catalog to avoid dividing by zero
                    completedGroups.toFloat() / (if (totalGroups == 0) 1 else totalGroups).toFloat()
                }
            }
            LinearProgressIndicator(progress = progressFraction, modifier = Modifier.fillMaxWidth().height(6.dp), color = MaterialTheme.colorScheme.primary, trackColor = MaterialTheme.colorScheme.surfaceContainerHigh)
            HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))
            ChallengeCatalog.groups().forEachIndexed { index, group ->
                RoadmapRow(index, group, groupNames[group.id])
                // A divider follows every row except the last, so with 6 groups only rows 0
                // through 4 get one.
                if (index < ChallengeCatalog.groups().size - 1) {
                    HorizontalDivider(modifier = Modifier.padding(start = 32.dp), color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f))
                }
            }
        }
    }
}
