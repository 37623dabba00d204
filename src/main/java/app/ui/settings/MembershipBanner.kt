/*
 * Draws a one-row membership summary: a round badge with a radial gradient between the two colors,
 * a title with a premium icon, a subtitle chosen from the expiry time, and a trailing arrow. The
 * subtitle is rebuilt on each composition from expiryMs, and label feeds only the tier name in the
 * dated text.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.LanguageManager
import app.i18n.Localizer
import app.i18n.localize as resolveText
import java.text.SimpleDateFormat
import java.util.Date

/**
 * expiryMs is an epoch-millisecond time, and null and 0 both mean no expiry; startColor fills the
 * badge's centre, while endColor fills its edge and also tints the premium icon.
 */
internal class MembershipBanner(
    val startColor: Color,
    val endColor: Color,
    val expiryMs: Long?,
    val label: String,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 彩色小徽章
            Box(
                modifier = Modifier
                    .size(30.dp)
                    .clip(CircleShape)
                    .background(Brush.radialGradient(listOf(startColor, endColor))),
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Filled.CheckCircle, null, modifier = Modifier.size(16.dp), tint = Color.White)
            }
            // Weight 1f gives the text column all the width the badge and arrow leave, which
            // pushes the arrow to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(Localizer.localize(""), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyLarge)
                    Icon(Icons.Filled.WorkspacePremium, null, modifier = Modifier.size(13.dp), tint = endColor)
                }
                // Zero is treated like null: expiryMs = 0L shows the permanent-membership text,
                // and any other value, negative included, goes to the dated branch.
                val endText = if (expiryMs == null || expiryMs == 0L) {
                    Localizer.localize("永久会员 · 已解锁全部权益")
                } else {
                    // The formatter takes its locale from LanguageManager and is built again each
                    // time this branch composes.
                    val sdf = SimpleDateFormat(resolveText(""), LanguageManager.resolveLocale())
                    // {0} receives the tier name derived from label, and {1} receives the expiry
                    // formatted by the formatter above.
                    Localizer.localize(
                        "{0}会员 · 有效至 {1} · 查看升级套餐",
                        membershipTierName(label),
                        sdf.format(Date(expiryMs)),
                    )
                }
                Text(endText, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            Icon(Icons.Filled.ArrowForwardIos, null, modifier = Modifier.size(14.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
