/*
 * Draws a centered, padded semibold label whose text color depends on whether its option is
 * selected.
 */
package app.ui.today

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun MoodStressLabel(isSelected: Boolean, selectedColor: Color, label: String) {
    Box(
        modifier = Modifier.padding(vertical = 5.dp),
        contentAlignment = Alignment.Center
    ) {
        // selectedColor tints only the unselected text. Once selected, the text turns white, so
        // the surface behind it must contrast with white for the label to stay readable.
        Text(
            label, fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelMedium,
            color = if (isSelected) Color.White else selectedColor,
            modifier = Modifier.padding(vertical = 2.dp)
        )
    }
}
