/*
 * Draws one challenge history row: a round tinted badge, a column with the group name over a date,
 * and a rounded pill label built from the note. The single color tints both surfaces, at alpha
 * 0.12 for the badge and 0.14 for the pill. The group name is looked up in ChallengeCatalog by id
 * on every composition and falls back to the name stored on the entry. invoke must run inside a
 * composition.
 */
package app.ui.challenge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import app.challenge.ChallengeCatalog
import app.i18n.Localizer
import app.ui.theme.ThemeSpacing

class HistoryEntryCard(
    private val color: Color,
    private val entry: ChallengeHistoryEntry,
    private val date: String?,
    private val note: String?,
) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(ThemeSpacing.current(androidx.compose.material3.MaterialTheme).medium),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // RoundedCornerShape(50) sets 50 percent corners, so the 44dp square badge becomes a
            // circle.
            Surface(
                modifier = Modifier.size(44.dp),
                shape = RoundedCornerShape(50),
                color = color.copy(alpha = 0.12f),
            ) {
                EntryBadgeContent(entry)
            }
            // weight(1f) gives the text column all width left after the badge and pill, which
            // keeps the pill at the row's end.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                // firstOrNull yields null when no catalog group has the entry's groupId.
                val group = ChallengeCatalog.groups().firstOrNull { it.id == entry.groupId }
                // A found group whose name localizes shows the localized text; if localize returns
                // null or no group matched, entry.groupName is shown instead.
                Text(
                    text = if (group != null) Localizer.localize(group.name) ?: entry.groupName else entry.groupName,
                    color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    style = androidx.compose.material3.MaterialTheme.typography.bodyMedium,
                )
                Text(
                    text = date!!,
                    color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
                    style = androidx.compose.material3.MaterialTheme.typography.bodySmall,
                )
            }
            // With no size modifier, the pill wraps the label it contains.
            Surface(
                shape = RoundedCornerShape(50),
                color = color.copy(alpha = 0.14f),
            ) {
                // color.value is the packed ULong color, and toLong keeps the same 64 bits; the
                // label is invoked directly with the current composer and 0.
                HistoryEntryLabel(note, color.value.toLong()).invoke(currentComposer, 0)
            }
        }
    }
}
