/*
 * Builds the today status card: a header row with an optional pill badge, then one of two layouts
 * chosen by whether dormeTo is null, a thin divider, and MoodStressSection. When there is an
 * entry, a grid of status tiles over dormeTo and dayCount is followed by RecordTileContent action
 * tiles. Without one, a prompt text and MonitorTileContent tiles appear instead. onHintClick and
 * onDismissClick become the click and long-click callbacks of whichever tiles are shown, while
 * streakDays, tileCount, onRecordClick and onMonitorClick go straight to MoodStressSection.
 */
package app.ui.today

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import app.ui.components.AdaptiveTileGrid
import com.prirozo.app.data.local.entity.DormeToEntity

/**
 * Implements a composable function type taking a ColumnScope, so an instance can be passed where a
 * ColumnScope content lambda is expected.
 */
class TodayStatusCardContent(
    val dormeTo: DormeToEntity?,
    val dayCount: Int,
    val streakDays: Int,
    val tileCount: Int,
    val onRecordClick: (Int) -> Unit,
    val onMonitorClick: (Int) -> Unit,
    val showHint: Boolean,
    val onHintClick: () -> Unit,
    val onDismissClick: (String?) -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The 14 dp padding and 10 dp gaps space out the header, the grids, the divider and the
        // mood section.
        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the width that is left over, which pushes the
                // badge to the end of the row.
                Text(
                    text = Localizer.localize("今日状态"),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.weight(1f)
                )
                // showHint alone decides whether the badge appears, and the badge content is the
                // shared recordedLabelLambda.
                if (showHint) {
                    // A 999 dp corner radius is larger than half of any badge height, so Compose
                    // clamps it and the shape draws as a full pill.
                    androidx.compose.material3.Surface(
                        shape = androidx.compose.foundation.shape.RoundedCornerShape(999.dp),
                        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.6f),
                        content = { ComposableSingletons.recordedLabelLambda.invoke(currentComposer, 0) }
                    )
                }
            }

            // A non-null dormeTo shows the status and action tiles, and null falls through to the
            // prompt and monitor tiles. For example, dayCount 3 gives items 0..3, which is four
            // status tiles and exactly maxColumns 4, while dayCount 0 gives 0..2, which is three
            // tiles.
            if (dormeTo != null) {
                // One extra status tile when dayCount is positive
                AdaptiveTileGrid(
                    items = (0..if (dayCount > 0) 3 else 2).toList(),
                    maxColumns = 4,
                    tileWidth = 88f,
                    content = { kind, tileModifier -> TodayStatusTile(dormeTo, dayCount).Content(kind, tileModifier) }
                )

                // Action tiles: supplement a symptom or record a bowel movement
                AdaptiveTileGrid(
                    items = listOf(false, true),
                    tileWidth = 120f,
                    content = { isBowelTile, tileModifier ->
                        RecordTileContent(
                            onTileClick = onHintClick,
                            onTileLongClick = onDismissClick,
                            dormeTo = dormeTo
                        )(isBowelTile, tileModifier)
                    }
                )
            } else {
                // The prompt appears only when there is no entry, above the MonitorTileContent
                // pair.
                Text(
                    text = Localizer.localize("记录症状和排便，帮助发现你的饮食规律"),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // Items false then true put the symptom tile first and the bowel tile second.
                // dormeTo is always null in this branch.
                AdaptiveTileGrid(
                    items = listOf(false, true),
                    tileWidth = 120f,
                    content = { isBowelTile, tileModifier ->
                        MonitorTileContent(
                            onTileClick = onHintClick,
                            onTileLongClick = onDismissClick,
                            dormeTo = dormeTo
                        )(isBowelTile, tileModifier)
                    }
                )
            }

            // Divider
            androidx.compose.material3.Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.45f),
                content = { ComposableSingletons.menuLambda.invoke(currentComposer, 0) }
            )

            // The last four constructor values are passed by position, so their order must match
            // MoodStressSection's parameters.
            MoodStressSection(
                streakDays,
                tileCount,
                onRecordClick,
                onMonitorClick
            )
        }
    }
}
