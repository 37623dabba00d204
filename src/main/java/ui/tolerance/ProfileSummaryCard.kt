package ui.tolerance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.localize
import diet.fodmap.ToleranceLevel

/** Card content summarizing how many foods fall into each tolerance level. */
fun ProfileSummaryCard(viewModel: ToleranceProfileState): @Composable () -> Unit = {
    Column(modifier = Modifier.padding(18.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(localize("你的个人化结论"), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        Text(
            localize("基于 7 天挑战测试自动生成。最终能不能吃，取决于你的肠道，而不是食物标签。"),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            // Each remember is tied to its position in this block, so countMatching gets the same
            // predicate instance on every recomposition. The three calls must stay unconditional
            // and keep their order.
            val countOk = viewModel.countMatching(remember { { level: Any? -> level == ToleranceLevel.TOLERATED } })
            SummaryStat(localize("可以吃"), MaterialTheme.colorScheme.primary, countOk)
            val countSome = viewModel.countMatching(remember { { level: Any? -> level == ToleranceLevel.PARTIAL_LOW } })
            // This is a fixed color constant, unlike the theme colors on either side, so it does
            // not follow changes to the color scheme.
            SummaryStat(localize("可少量"), Color(4293284096L), countSome)
            val countAvoid = viewModel.countMatching(remember { { level: Any? -> (level as ToleranceLevel).level >= 2 } })
            SummaryStat(localize("需注意/避开"), MaterialTheme.colorScheme.error, countAvoid)
        }
    }
}

/** One count of the summary card, drawn in the given color. */
@Composable
fun SummaryStat(label: String, color: Color, count: Int) {
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text("$count", color = color, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        Text(label, style = MaterialTheme.typography.labelMedium)
    }
}
