/*
 * Draws a card of fixed rules with no parameters and no state. It shows a localized title, then
 * five numbered rule lines. Each line is a small circular badge holding its number, placed beside
 * the localized rule text.
 */
package app.ui.challenge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/** 规则卡：B 计划编号式列表。纯展示。 */
@Composable
internal fun ChallengeRuleCard() {
    // The 10 dp spacing separates the title from the first rule and each rule from the next.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = Localizer.localize("挑战协议 · B 计划规则"),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.SemiBold,
        )
        // Each pair maps a badge label to its rule text. The labels are plain strings "1" to "5",
        // so a new rule needs a pair with the next label.
        listOf(
            "1" to Localizer.localize("每次只测一组，其余三餐严格低 FODMAP 饮食。"),
            "2" to Localizer.localize("第 1–4 天阶梯递增剂量；在症状日志中记录 6h、12h、24h 反应。"),
            "3" to Localizer.localize("出现明显症状立刻停止本组，等症状消退后（通常 2–3 天）再挑战下一组。"),
            "4" to Localizer.localize("第 5–7 天为洗脱期（「空桶」），回归严格低 FODMAP，确保下次结果准确。"),
            "5" to Localizer.localize("阴性（通过）= 该食物可纳入长期个人化饮食；阳性 = 继续限制，后期可酌情少量。"),
        ).forEach { (label, text) ->
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
                // The badge is a 22 dp circle in the primary container color, holding
                // ChallengeLabelText.
                Surface(modifier = Modifier.size(22.dp), shape = CircleShape, color = MaterialTheme.colorScheme.primaryContainer) {
                    ChallengeLabelText(label)
                }
                // weight(1f) gives the text all the width left after the badge and spacing, so
                // long rules wrap inside the row.
                Text(
                    text = text,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}
