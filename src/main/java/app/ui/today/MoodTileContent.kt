/*
 * Draws one tappable tile in a row of choices: a rounded surface holding the tile's label, with a
 * caption from the shared labels list beneath it. The tile reports a one-based value through
 * onSelect and highlights itself when that value equals selectedIndex.
 */
package app.ui.today

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun MoodTileContent(
    index: Int,
    label: String,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    labels: List<String>,
    tileModifier: Modifier
) {
    // Tile values are one-based, so index 0 maps to 1 and a selectedIndex of 3 highlights the tile
    // at index 2.
    val value = index + 1
    val isSelected = selectedIndex == value
    Column(modifier = tileModifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // A tap reports this tile's one-based value, not its list index.
        Surface(
            onClick = { onSelect(value) },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(10.dp),
            color = if (isSelected) MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.85f)
            else MaterialTheme.colorScheme.surfaceContainerLowest
        ) {
            SelectedLabelContent(isSelected = isSelected, label = label)
        }
        // The caption comes from labels[index], so labels must have at least index + 1 entries or
        // this lookup throws.
        Text(
            text = labels[index],
            color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
            fontSize = 10.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
