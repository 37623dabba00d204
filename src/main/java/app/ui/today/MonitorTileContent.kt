/*
 * Draws one tile of the pair that TodayStatusCardContent shows when dormeTo is null. isBowelTile
 * picks the icon, the localized title and description, and a secondary or primary container tint
 * at half alpha, and StatusLogChip draws them. A click runs a remembered SymptomRecordAction built
 * from the constructor's callbacks and entity, with 1 as its last argument.
 */
package app.ui.today

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MonitorHeart
import androidx.compose.material.icons.filled.WaterDrop
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.i18n.Localizer
import com.prirozo.app.data.local.entity.DormeToEntity

/**
 * Implements a composable (Boolean, Modifier) function type, so callers build an instance and call
 * it directly with the tile flag and a modifier.
 */
class MonitorTileContent(
    val onTileClick: () -> Unit,
    val onTileLongClick: (String?) -> Unit,
    val dormeTo: DormeToEntity?
) : @Composable (Boolean, Modifier) -> Unit {
    @Composable
    override fun invoke(
        isBowelTile: Boolean,
        modifier: Modifier
    ) {
        val icon = if (isBowelTile) Icons.Filled.WaterDrop else Icons.Filled.MonitorHeart
        val title = if (isBowelTile) Localizer.localize("记录排便") else Localizer.localize("记录症状")
        val description = if (isBowelTile) Localizer.localize("次数 · 性状") else Localizer.localize("腹胀 · 腹痛 · 排气")
        val containerColor = if (isBowelTile) {
            MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.5f)
        } else {
            MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.5f)
        }

        // Keyed on the flag and all three properties, the action is rebuilt only when one of them
        // changes, and recompositions reuse the cached instance.
        val onClick = remember(isBowelTile, this.onTileClick, this.onTileLongClick, this.dormeTo) {
            SymptomRecordAction(isBowelTile, this.onTileClick, this.onTileLongClick, this.dormeTo, 1)
        }

        StatusLogChip(
            icon = icon,
            label = title,
            value = description,
            color = containerColor,
            onClick = { onClick.invoke() },
            modifier = modifier
        )
    }
}
