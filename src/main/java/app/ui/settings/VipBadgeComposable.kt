/*
 * Draws a small horizontal badge: a premium icon followed by the bold text "VIP", in fixed amber
 * and brown colors that do not follow the theme.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun VipBadgeComposable() {
    // No background or shape is set, so the padding only adds space around the icon and text. Any
    // container look comes from the caller.
    Row(
        modifier = Modifier.padding(horizontal = 7.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null contentDescription makes accessibility services skip the icon, so the badge is
        // announced only by its text.
        Icon(
            Icons.Filled.WorkspacePremium,
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = Color(0xFFB47B21)
        )
        // The explicit fontSize and fontWeight take precedence over labelSmall, so the style only
        // supplies the remaining text attributes.
        Text(
            text = "VIP",
            color = Color(0xFF8A611E),
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
