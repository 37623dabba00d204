/*
 * Draws a phase-timeline card from a phase key and a current week number. It stacks four parts: a
 * header with an icon, a title and a pill holding the week label; a three-part bar that highlights
 * the segment matching the phase; a row of eight week dots shaded by progress; and a description
 * for the phase. The class is itself a composable function value, so callers create an instance
 * and invoke it during composition. It keeps no state beyond its two constructor values.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Map
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.StringResources

/**
 * phase is compared against the exact strings "elimination", "challenge" and "personalized"; any
 * other value highlights no segment and shows no description. progress is the current week,
 * checked against weeks 1 to 8.
 */
class PhaseTimelineSectionLambda(val phase: String, val progress: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
                Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Filled.Map, null, Modifier.size(18.dp), tint = MaterialTheme.colorScheme.primary)
                    Text(StringResources.localize("阶段进度"), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
                }
                Surface(shape = RoundedCornerShape(999.dp), color = MaterialTheme.colorScheme.primaryContainer) {
                    // WeekLabelLambda is called directly as a function value, passing the composer
                    // in use and 0 as its second argument, rather than through the usual
                    // composable call syntax.
                    WeekLabelLambda(progress).invoke(currentComposer, 0)
                }
            }

            // The 999.dp corner radius together with clip turns the whole bar into a pill, so only
            // the outer ends of the first and last segments come out rounded.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp)
                    .clip(RoundedCornerShape(999.dp)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weights 0.5, 0.3 and 0.2 add up to 1, so on a 300dp bar the segments get
                // 150dp, 90dp and 60dp.
                PhaseSegment(StringResources.localize("排除期"), "1-4", phase == "elimination", Modifier.weight(0.5f))
                PhaseSegment(StringResources.localize("挑战期"), "5-8", phase == "challenge", Modifier.weight(0.3f))
                PhaseSegment(StringResources.localize("个体化"), StringResources.localize("持续"), phase == "personalized", Modifier.weight(0.2f))
            }

            // One dot per week; weeks before the current one are passed, the current one is ringed
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // With progress 3, weeks 1 and 2 count as passed, week 3 is current and weeks 4 to
                // 8 are upcoming. With progress 0 or below every dot is upcoming; above 8 all
                // eight are passed and none is current.
                for (w in 1..8) {
                    val isPassed = w < progress
                    val isCurrent = w == progress
                    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        // The 18dp box layers the ring, drawn only for the current week, under the
                        // centred 12dp dot. That leaves 3dp on each side, of which 2dp is the
                        // border and 1dp is a gap.
                        Box(Modifier.size(18.dp), contentAlignment = Alignment.Center) {
                            if (isCurrent) {
                                Box(
                                    modifier = Modifier.size(18.dp).border(2.dp, MaterialTheme.colorScheme.primary, CircleShape)
                                )
                            }
                            val dotColor = when {
                                isPassed -> MaterialTheme.colorScheme.tertiary
                                isCurrent -> MaterialTheme.colorScheme.primaryContainer
                                else -> MaterialTheme.colorScheme.surfaceContainerHighest
                            }
                            Box(Modifier.size(12.dp).background(dotColor, CircleShape))
                        }
                        Text(
                            "W$w",
                            color = if (isCurrent) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall.copy(fontSize = 9.sp)
                        )
                    }
                }
            }

            // An unknown phase yields an empty string, and the check below then skips the Text
            // entirely. An empty Text would still get the column's 12dp spacing.
            val phaseDesc = when (phase) {
                "elimination" -> StringResources.localize("排除期：严格回避 5 大 FODMAP 类别，持续 4-6 周让肠道平静下来。")
                "challenge" -> StringResources.localize("挑战期：逐一重新引入各类 FODMAP，识别你的个人诱因。")
                "personalized" -> StringResources.localize("个体化期：根据挑战结果，构建专属的长期饮食方案。")
                else -> ""
            }
            if (!phaseDesc.isEmpty()) {
                Text(phaseDesc, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }

	}
}
