/*
 * Draws a small membership badge: a crown emoji and a localized label, laid out in a padded row
 * with 3dp gaps between them.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Localizer

object MemberBadge {
    /**
     * As an object, the badge takes no parameters and holds no state. Every call renders the same
     * content and is written as MemberBadge().
     */
    @Composable
    operator fun invoke() {
            Row(
                modifier = Modifier.padding(horizontal = 7.dp, vertical = 3.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(3.dp),
            ) {
                Text("👑", fontSize = 9.sp)
                // The label uses a fixed ARGB colour and semi-bold 10sp text, one size above the
                // 9sp emoji. Both are vertically centred by the row.
                Text(Localizer.localize("会员"), color = Color(0xFFF5A826), fontSize = 10.sp, fontWeight = FontWeight.SemiBold)
            }
    }
}
