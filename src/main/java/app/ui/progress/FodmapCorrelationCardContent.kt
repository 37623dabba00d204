/*
 * Renders the body of a card that compares next-day symptom scores between low and mid/high FODMAP
 * days, using one FodmapCorrelation held by the instance. The Content extension draws a title and
 * subtitle, then shows either a placeholder with the current day counts or the full comparison,
 * depending on whether both groups have at least three logged days. In the comparison, the
 * difference between the two averages sets both the color of the mid/high bar and which
 * interpretive message appears. Optional trigger-food candidates and a disclaimer follow the
 * message. All visible text goes through Localizer.localize.
 */
package app.ui.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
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
import app.i18n.Localizer

/**
 * Internal content slot for FODMAP × symptom correlation card.
 *   - Comparison bars (low vs mid/high FODMAP days avg score)
 *   - Trigger candidates
 *   - Disclaimer
 */
internal class FodmapCorrelationCardContent(
    private val diet: FodmapCorrelation
) {
    /**
     * Declared as an extension on ColumnScope, so it can only be called from inside a Column's
     * content lambda; it reads only the diet passed to the constructor.
     */
    @Composable
    fun ColumnScope.Content() {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // A null content description marks the icon as decorative, so
                        // accessibility services skip it and the title text carries the meaning.
                        Icon(Icons.Filled.BarChart, null, Modifier.size(18.dp), tint = MaterialTheme.colorScheme.primary)
                        Text(Localizer.localize("FODMAP × 症状相关性"), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                    }
                    Text(
                        Localizer.localize("低 FODMAP 当天 vs 次日症状的改善关联"),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )

                    // Both groups need at least three days; with lowN 5 and midHighN 2 the
                    // placeholder appears instead of the bars, and the trigger list and disclaimer
                    // are not drawn either.
                    val minSamples = 3
                    if (diet.lowN < minSamples || diet.midHighN < minSamples) {
                        // Shows how many days are logged in each group so far.
                        androidx.compose.foundation.layout.Column(
                            verticalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            Text(
                                Localizer.localize("数据还不够，继续坚持记录 📝"),
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            // Passes lowN and midHighN as the two arguments for the {0} and {1}
                            // slots of the message.
                            Text(
                                Localizer.localize(
                                    "各记满 3 天「低」和「中/高」FODMAP 即可对比。\n当前：低 {0} 天 · 中/高 {1} 天",
                                    diet.lowN,
                                    diet.midHighN
                                ),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    } else {
                        // A missing average draws its bar at a score of 0.0.
                        val lowScore = diet.lowAvgSymptom ?: 0.0
                        val highScore = diet.midHighAvgSymptom ?: 0.0
                        // The difference is positive when mid/high days score worse; if either
                        // average is null it stays null and dRound becomes 0.0, which lands in the
                        // last branch of each when below.
                        val delta = if (diet.midHighAvgSymptom != null && diet.lowAvgSymptom != null)
                            (diet.midHighAvgSymptom!! - diet.lowAvgSymptom!!) else null
                        val dRound = delta ?: 0.0
                        // Thresholds are checked top-down: a delta of 1.7 gives red, 0.8 gives
                        // amber, and anything at or below 0.5 gives grey.
                        val highColor = when {
                            dRound > 1.5 -> Color(0xFFEF5350)
                            dRound > 0.5 -> Color(0xFFFFB74D)
                            dRound < -0.5 -> Color(0xFF9E9E9E)
                            else -> Color(0xFF9E9E9E)
                        }

                        // Always at least 2 bars
                        CorrelationBar(
                            Localizer.localize("低 FODMAP 当天"),
                            Localizer.localize("{0} 天配对", diet.lowN),
                            lowScore, MaterialTheme.colorScheme.primary
                        )
                        CorrelationBar(
                            Localizer.localize("中/高 FODMAP 当天"),
                            Localizer.localize("{0} 天配对", diet.midHighN),
                            highScore, highColor
                        )

                        // Uses the same thresholds as the bar color and prints the delta to one
                        // decimal through format with the default locale, so a delta of 1.74 shows
                        // as 1.7.
                        val text = when {
                            dRound > 1.5 -> Localizer.localize("✅ 低 FODMAP 饮食的次日症状明显更轻（差异 {0} 分），数据支持持续低 FODMAP 策略。", "%.1f".format(dRound))
                            dRound > 0.5 -> Localizer.localize("⚠️ 低 FODMAP 饮食的次日症状略有改善（差异 {0} 分），趋势值得关注，建议继续记录确认。", "%.1f".format(dRound))
                            // In the below -0.5 case, where low FODMAP days score worse, the
                            // message carries no number.
                            dRound < -0.5 -> Localizer.localize("🤔 当前数据未显示明显相关性。可能受压力、睡眠等其他因素影响，建议记录更多细节。")
                            else -> Localizer.localize("📊 两组次日症状差异不明显（差异 {0} 分），需要更多配对天数才能得出结论。", "%.1f".format(dRound))
                        }
                        Surface(
                            modifier = Modifier.fillMaxWidth(),
                            shape = MaterialTheme.shapes.small,
                            color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
                        ) {
                            Text(
                                text,
                                modifier = Modifier.padding(10.dp),
                                style = MaterialTheme.typography.bodySmall
                            )
                        }

                        // The trigger section is skipped entirely when topFoods is empty.
                        if (diet.topFoods.isNotEmpty()) {
                            TriggerCandidatesSection(diet.topFoods)
                        }

                        Text(
                            Localizer.localize("⚠️ 以上为统计观察，不构成医学诊断结论。FODMAP 反应因人而异，请结合医生指导。"),
                            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.75f),
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
    }
}
