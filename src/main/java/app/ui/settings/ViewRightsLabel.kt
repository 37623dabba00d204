/*
 * Renders a small white text-and-arrow label in a padded row, with the text localized through
 * Localizer when it is composed.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/** 「查看权益」标签（带右滑箭头）。 */
@Composable
fun ViewRightsLabel() {
    // The 3dp gap and vertical centering keep the arrow aligned right beside the text.
    Row(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text color is fixed white rather than taken from the color scheme, so it does not
        // follow light or dark theme changes.
        Text(
            text = Localizer.localize("查看权益"),
            color = Color.White,
            style = MaterialTheme.typography.labelSmall,
            fontWeight = FontWeight.SemiBold
        )
        // The arrow is decorative: with a null content description, accessibility services
        // announce only the text label.
        Icon(
            Icons.Filled.ArrowForwardIos,
            contentDescription = null,
            modifier = Modifier.size(10.dp),
            tint = Color.White
        )
    }
}
