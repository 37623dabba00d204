/*
 * Draws a compact row with a plus icon and a localized text label, both tinted with the theme's
 * primary color.
 */
package app.ui.logging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@Composable
fun MealLogAddFoodLabel() {
    // Reading the color once gives the icon and the text the same tint.
    val primary = MaterialTheme.colorScheme.primary
    Row(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description because the Text beside it already says what the row
        // means to accessibility services.
        Icon(Icons.Filled.Add, contentDescription = null, modifier = Modifier.size(14.dp), tint = primary)
        Text(text = Localizer.localize("添加食物"), color = primary, style = MaterialTheme.typography.labelMedium)
    }
}
