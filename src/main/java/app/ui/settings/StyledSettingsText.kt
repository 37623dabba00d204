/*
 * Draws centered 13sp text with 12dp vertical padding whose look depends on a style code; being
 * private, only this file can call it.
 */
package app.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun StyledSettingsText(style: Int, text: String) {
    // Both choices test the same code: style 14 gives SemiBold in the primary color, while any
    // other value, say 0, gives Normal in onSurfaceVariant.
    val fontWeight: FontWeight = if (style == 14) FontWeight.SemiBold else FontWeight.Normal
    val color: Color = if (style == 14) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
    Text(
        text = text,
        modifier = Modifier.padding(vertical = 12.dp),
        color = color,
        fontSize = 13.sp,
        fontWeight = fontWeight,
        textAlign = TextAlign.Center
    )
}
