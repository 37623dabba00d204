/*
 * Draws one day row with three parts: a 40 dp badge on the left, a middle text column that fills
 * the leftover width, and a right column holding the duration and either a status pill or a play
 * button. Every colour and choice comes only from the flags passed in. The caller owns all state
 * and hears back only through onClick, which is wired to the play button alone. Completion
 * overrides the badge with a primary circle and a check, and hides both the ring and the day
 * number.
 */
package app.ui.settings

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.LanguageManager
import app.i18n.Localizer
import app.ui.settings.GbtDay

@Composable
internal fun ColumnScope.GbtDayRowContent(
    isSelected: Boolean,
    isHighlighted: Boolean,
    containerColor: Color,
    contentColor: Color,
    isCompleted: Boolean,
    showProgress: Boolean,
    progress: Float,
    dayNumber: Int,
    item: GbtDay,
    onClick: () -> Unit,
) {
    // Selected or highlighted rows use the neutral surface tone. Otherwise a caller-given colour
    // is faded to 28% alpha, and Color.Unspecified falls back to primaryContainer. This value also
    // colours the progress ring.
    val numCircleColor = when {
        isSelected -> MaterialTheme.colorScheme.surfaceContainerHighest
        isHighlighted -> MaterialTheme.colorScheme.surfaceContainerHighest
        containerColor != Color.Unspecified -> containerColor.copy(alpha = 0.28f)
        else -> MaterialTheme.colorScheme.primaryContainer
    }
    // This follows the same order as the circle. Selected or highlighted rows dim the text to 55%
    // of onSurfaceVariant, so a specified contentColor applies only to plain rows.
    val numLetterColor = when {
        isSelected || isHighlighted -> MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.55f)
        contentColor != Color.Unspecified -> contentColor
        else -> MaterialTheme.colorScheme.onPrimaryContainer
    }
    Row(
        Modifier.padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Layers are drawn in order: background circle, then the optional ring, then the check or
        // the day label on top.
        Box(Modifier.size(40.dp), contentAlignment = Alignment.Center) {
            // 底色圆，完成时为主色
            Surface(Modifier.fillMaxSize(), shape = CircleShape, color = if (isCompleted) MaterialTheme.colorScheme.primary else numCircleColor) {}
            // 进度环（在底色之上，研修完不单独画环）
            if (showProgress && !isCompleted) {
                // Progress is handed to drawProgressRing as given, with no clamping here.
                Canvas(Modifier.size(40.dp)) {
                    drawProgressRing(numCircleColor, progress)
                }
            }
            // 数字或完了图标（在进度环之上）
            if (isCompleted) {
                Icon(
                    Icons.Filled.Check,
                    contentDescription = Localizer.localize("已完成"),
                    modifier = Modifier.size(20.dp),
                    tint = Color.White,
                )
            } else {
                // The day number gets a D prefix, so dayNumber 3 renders as D3.
                Text(
                    "D$dayNumber",
                    color = numLetterColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
        // weight(1f) lets this column absorb the leftover width, so the right column keeps its
        // natural size.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Text(
                item.audioTitle,
                color = if (isSelected || isHighlighted) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium
            )
            // This label depends only on the effective app language and not on the item, so every
            // row shows the same text.
            Text(
                android.support.v4.media.session.UrlLanguageHelper.audioLanguageLabel(LanguageManager.getEffectiveLanguage()),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
            // The pill appears only when sessionLabel is non-empty. Its background is 35% alpha
            // when the row is selected or highlighted, and 70% otherwise.
            if (item.sessionLabel.isNotEmpty()) {
                Surface(
                    shape = RoundedCornerShape(999.dp),
                    color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = if (isSelected || isHighlighted) 0.35f else 0.7f),
                ) {
                    // isHighlighted is passed through as isCurrentMonth.
                    DayRowLabel(day = item, isCurrentMonth = isHighlighted, isSelected = isSelected)
                }
            }
            Text(
                item.tagline,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // durationMinutes fills the {0} slot of the localized text.
            Text(
                Localizer.localize("{0}分", item.durationMinutes),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
            // Selected takes priority over highlighted. Both show the same localized pill and
            // differ only in background and text colour, and neither shows a play button.
            if (isSelected) {
                Surface(shape = RoundedCornerShape(999.dp), color = Color(0xFFFFF2D9)) {
                    Text(Localizer.localize("复听中"), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.labelSmall, modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp))
                }
            } else if (isHighlighted) {
                Surface(shape = RoundedCornerShape(999.dp), color = MaterialTheme.colorScheme.surfaceContainerHighest.copy(alpha = 0.5f)) {
                    Text(Localizer.localize("复听中"), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall, modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp))
                }
            } else {
                // Only plain rows get this clickable 28 dp button, so onClick never fires for
                // selected or highlighted rows.
                Surface(onClick = onClick, modifier = Modifier.size(28.dp), shape = CircleShape, color = MaterialTheme.colorScheme.primaryContainer) { Icon(Icons.Filled.PlayArrow, contentDescription = Localizer.localize("播放"), modifier = Modifier.padding(6.dp).size(16.dp)) }
            }
        }
    }
}
