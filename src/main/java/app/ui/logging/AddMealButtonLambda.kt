/*
 * Draws the content of an add-meal control: a centered row holding a plus icon and a localized
 * label, both in the theme's primary color.
 */
package app.ui.logging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

object AddMealButtonLambda {
    @Composable
    operator fun invoke() {
        // 14 dp of padding on all sides surrounds the icon and label, and both are centered
        // vertically within the row.
        Row(
            modifier = Modifier.padding(14.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Read once so the icon tint and the text color are the same primary color.
            val primary = MaterialTheme.colorScheme.primary
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the label next to it.
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = primary,
            )
            // A 6 dp gap separates the 18 dp icon from the label.
            Spacer(modifier = Modifier.size(6.dp))
            // The text shown is whatever Localizer.localize returns for this key.
            Text(
                text = Localizer.localize("补记餐次"),
                color = primary,
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}
