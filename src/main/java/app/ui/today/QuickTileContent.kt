/*
 * Draws the inner content of one tile: an icon above a centered label, stacked in a column that
 * fills the available space and is centered both ways. The compact flag shrinks both the icon and
 * the gap between the icon and the label.
 */
package app.ui.today

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun QuickTileContent(
    label: String,
    iconRes: Int,
    compact: Boolean
) {
    // spacedBy with CenterVertically keeps a fixed gap between the icon and the text, and centers
    // the pair in any extra height left over by fillMaxSize.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 2.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(
            space = if (compact) 4.dp else 6.dp,
            alignment = Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label also serves as the image's content description; compact gives a 24 dp icon,
        // otherwise 28 dp.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = label,
            modifier = Modifier.size(if (compact) 24.dp else 28.dp)
        )
        Text(
            text = label,
            style = MaterialTheme.typography.labelSmall,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}
