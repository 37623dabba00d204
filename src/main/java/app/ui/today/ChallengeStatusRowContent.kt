/*
 * Renders the weekly challenge status row: the title and summary text sit on the left, and a day
 * label above a strip of seven dots sits on the right. The caller passes in every colour.
 * completedDays sets both numbers in the text and how many dots use activeColor, so the counts
 * shown always agree. The composable keeps no state and only reads its parameters.
 */
package app.ui.today

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Localizer

@Composable
internal fun ChallengeStatusRowContent(
    challengeTitle: String,
    completedDays: Int,
    summaryColor: Color,
    activeColor: Color,
    inactiveColor: Color,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 7.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = "🧪", fontSize = 14.sp)
        // weight(1f) gives this text column all the width that the emoji and the dot column leave
        // free, which keeps the dot column pinned to the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = Localizer.localize("本周挑战：{0}", challengeTitle),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
            )
            // The fixed 7 in this text matches the seven dots drawn below. completedDays is
            // inserted as given, with no clamping.
            Text(
                text = Localizer.localize("已挑战 {0} / 7 天", completedDays),
                style = MaterialTheme.typography.labelSmall,
                color = summaryColor,
            )
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(
                text = Localizer.localize("第 {0} 天", completedDays),
                style = MaterialTheme.typography.labelSmall,
                color = activeColor,
                fontWeight = FontWeight.SemiBold,
                fontSize = 9.sp,
            )
            Spacer(modifier = Modifier.height(3.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // One dot per day of the week, filled up to the completed day count
                repeat(7) { idx ->
                    val dayNum = idx + 1
                    // A dot is active when its 1-based day number is at most completedDays. With
                    // completedDays = 3, days 1 to 3 get activeColor and days 4 to 7 get
                    // inactiveColor. A value of 0 or less leaves every dot inactive, and 7 or more
                    // fills them all.
                    val dotColor = if (dayNum <= completedDays) activeColor else inactiveColor
                    Surface(
                        modifier = Modifier.size(6.dp),
                        shape = CircleShape,
                        color = dotColor,
                        content = {},
                    )
                }
            }
        }
    }
}
