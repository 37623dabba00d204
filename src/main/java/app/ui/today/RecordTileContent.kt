/*
 * Draws one action tile of the today status card when dormeTo is not null, picking the title, icon
 * and accent colour from isBowelTile and drawing them with SupplementLogCapsule. Unlike
 * MonitorTileContent it uses the full secondary or primary colour, has no description, and passes
 * 0 as SymptomRecordAction's last argument.
 */
package app.ui.today

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.WaterDrop
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.i18n.Localizer
import com.prirozo.app.data.local.entity.DormeToEntity

class RecordTileContent(
    val onTileClick: () -> Unit,
    val onTileLongClick: (String?) -> Unit,
    val dormeTo: DormeToEntity?
) : @Composable (Boolean, Modifier) -> Unit {
    @Composable
    override fun invoke(
        isBowelTile: Boolean,
        modifier: Modifier
    ) {
        val title = if (isBowelTile) Localizer.localize("记录排便") else Localizer.localize("补记症状")
        val icon = if (isBowelTile) Icons.Filled.WaterDrop else Icons.Filled.Add
        val accentColor = if (isBowelTile) {
            MaterialTheme.colorScheme.secondary
        } else {
            MaterialTheme.colorScheme.primary
        }

        // Keying remember on the flag and the three captured properties keeps one
        // SymptomRecordAction for each distinct combination across recompositions.
        val onClick = remember(isBowelTile, this.onTileClick, this.onTileLongClick, this.dormeTo) {
            SymptomRecordAction(isBowelTile, this.onTileClick, this.onTileLongClick, this.dormeTo, 0)
        }

        SupplementLogCapsule(
            label = title,
            icon = icon,
            color = accentColor,
            onClick = { onClick.invoke() },
            modifier = modifier
        )
    }
}
