/*
 * Draws one selectable row for a BristolType: a fixed-size box with the type number, the type's
 * emoji, then a column with its name and description. The caller supplies the highlight colours.
 * Being selected recolours the number and bolds the name. Being ideal marks the description
 * instead, so the two flags style separate parts of the row.
 */
package app.ui.logging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// ─── Bristol type row ─────────────────────────────────────────────────────────

@Composable
internal fun BristolTypeRowContent(
    type: BristolType,
    selected: Boolean,
    selectedColor: Color,
    checkedColor: Color,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 9.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed 22dp box gives the number slot the same width on every row, so the emoji and
        // text line up down the list.
        Box(modifier = Modifier.size(22.dp), contentAlignment = Alignment.Center) {
            // Both branches differ only in colour: selectedColor when chosen, onSurfaceVariant
            // otherwise.
            if (selected)
                Text(type.type.toString(),
                    color      = selectedColor,
                    fontWeight = FontWeight.Bold,
                    style      = MaterialTheme.typography.labelMedium)
            else
                Text(type.type.toString(),
                    color      = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = FontWeight.Bold,
                    style      = MaterialTheme.typography.labelMedium)
        }
        Text(type.emoji, fontSize = 20.sp)
        // weight(1f) gives this column whatever width is left after the box and emoji, so long
        // text wraps here instead of pushing the other items aside.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                type.name,
                color      = MaterialTheme.colorScheme.onSurface,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                style      = MaterialTheme.typography.bodyMedium,
            )
            // isIdeal alone sets the checkmark prefix, checkedColor and Medium weight, whatever
            // the selected state.
            Text(
                text       = if (type.isIdeal) "✅ ${type.desc}" else type.desc,
                color      = if (type.isIdeal) checkedColor else MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = if (type.isIdeal) FontWeight.Medium else FontWeight.Normal,
                style      = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
