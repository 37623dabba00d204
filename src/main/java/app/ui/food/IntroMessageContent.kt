/*
 * Shows the food assistant's greeting: a body-sized line introducing FODMAP risk and safe-portion
 * analysis, followed by a smaller, muted line suggesting sample foods to type. Both strings pass
 * through localize, and the lines stack left-aligned with a 6 dp gap inside 16 dp horizontal and
 * 14 dp vertical padding.
 */
package app.ui.food

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.localize

@Composable
internal fun IntroMessageContent() {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            localize("你好！我是 AI 饮食助手，可以帮你分析任何食物的 FODMAP 风险与安全份量。"),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
        Text(
            localize("试试输入：苹果、百合、米饭…"),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
