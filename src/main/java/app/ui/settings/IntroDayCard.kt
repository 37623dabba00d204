/*
 * Renders one intro card from a GbtDay: a header row with a label, the day's audio title and an
 * illustration, then a tagline and a row of pill chips. The selected flag drives two opposite
 * branches: when true a check badge overlays the illustration, and when false a recommended-pace
 * chip is added. The duration chip appears only for a positive minute count, so a selected day
 * with zero minutes leaves the chip row empty.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.localize

/**
 * Stateless: everything shown comes from the two parameters, so the caller owns selection and must
 * recompose with a new value to swap the badge and chips.
 */
@Composable
internal fun GBTIntroDayCard(
    day: GbtDay,
    selected: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column the width left after the fixed 80dp illustration
            // and the 12dp spacing, so a long title wraps instead of pushing the image out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    localize("开始之前"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
                Text(
                    day.audioTitle,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                )
            }
            // BottomEnd places the 22dp badge over the lower-right corner of the 80dp
            // illustration, not beside it.
            Box(modifier = Modifier.padding(end = 4.dp), contentAlignment = Alignment.BottomEnd) {
                RelaxPetalIllustration(
                    icon = ContentIllustration.CourseIntro,
                    modifier = Modifier.size(80.dp),
                )
                if (selected) {
                    Surface(
                        modifier = Modifier.size(22.dp),
                        shape = CircleShape,
                        color = MaterialTheme.colorScheme.primary,
                    ) {
                        CheckIllustration(stroke = Color.White)
                    }
                }
            }
        }
        // Capped at two lines; longer taglines are cut off.
        Text(
            day.tagline,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
            maxLines = 2,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Top) {
            if (day.durationMinutes > 0) {
                // A 999dp corner radius exceeds half the chip height, giving fully rounded ends.
                Surface(
                    shape = RoundedCornerShape(999.dp),
                    color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.7f),
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        ClockIllustration(stroke = MaterialTheme.colorScheme.onPrimaryContainer)
                        // The minutes are interpolated before localize is called, so each value,
                        // e.g. 12, forms its own key.
                        Text(
                            localize("约${day.durationMinutes}分钟"),
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            style = MaterialTheme.typography.labelMedium,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
            }
            // Mirrors the badge branch above: this chip replaces the check when not selected.
            if (!selected) {
                Surface(
                    shape = RoundedCornerShape(999.dp),
                    color = MaterialTheme.colorScheme.surfaceContainerHighest.copy(alpha = 0.5f),
                ) {
                    Text(
                        localize("按推荐进度"),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium,
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                    )
                }
            }
        }
    }
}
