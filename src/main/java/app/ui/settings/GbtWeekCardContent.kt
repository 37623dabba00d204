/*
 * Draws one week's card in Compose from a WeekPlan, a VIP flag and an audio count, all fixed when
 * the object is built. Calling the instance as a composable emits a padded column with three
 * parts. First is a header row with the week label, an optional badge and the week illustration
 * pushed to the right edge. Then come the theme as a title and a row of two pill-shaped chips. The
 * class keeps no Compose state, so each recomposition renders straight from the constructor
 * values.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

internal class GbtWeekCardContent(
    private val weekInfo: WeekPlan,
    private val isVip: Boolean,
    private val audioCount: Int
) {

    @Composable
    operator fun invoke() {
        // The column fills the card's width inside 20dp of padding, and spacedBy puts 8dp between
        // the header row, the theme title and the chip row.
        Column(modifier = Modifier.fillMaxWidth().padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = weekInfo.weekLabel, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant, fontWeight = FontWeight.Medium)
                Spacer(modifier = Modifier.width(8.dp))
                // This badge and the lock overlay below are drawn only for weeks locked to this user.
                // A 999.dp corner radius is clamped to half the height, which gives fully rounded
                // ends.
                if (isVip) Surface(
                    modifier = Modifier.testTag("gbt_vip_" + weekInfo.weekId),
                    shape = RoundedCornerShape(999.dp), color = Color(0xFFF5F0E5),
                    content = {
                        Text(text = Localizer.localize("会员"),
                        style = MaterialTheme.typography.labelSmall,
                        color = Color(0xFF7A4A00),
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp))
                    }
                )
                // The weighted spacer takes all the row width the label and badge leave, so the
                // illustration box always ends up flush against the right edge.
                Spacer(modifier = Modifier.weight(1f))
                // BottomEnd alignment, together with the icon being declared after the
                // illustration, draws the 18dp lock on top of the 72dp picture at its bottom-right
                // corner.
                Box(contentAlignment = Alignment.BottomEnd) {
                    GBTWeekIllustration(weekId = weekInfo.weekId, modifier = Modifier.size(72.dp))
                    if (isVip) { Icon(imageVector = Icons.Filled.Lock, contentDescription = Localizer.localize("会员"), tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(18.dp)) }
                }
            }
            Text(text = weekInfo.theme, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onSurface)
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Two chips are built from localized templates, the first filled with the number
                // of day entries in the plan and the second with audioCount. For example, seven
                // days and five audios give the templates the values 7 and 5.
                for (lbl in listOf(Localizer.localize("{0}天", weekInfo.days.size), Localizer.localize("{0}个引导音频", audioCount))) {
                    // The chips use the theme's primary container colour at 70% alpha, and the
                    // 999dp radius gives them rounded ends like the badge.
                    Surface(shape = RoundedCornerShape(999.dp), color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.7f),
                        content = {
                            Text(text = lbl,
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp))
                        }
                    )
                }
            }
        }
    }
}
