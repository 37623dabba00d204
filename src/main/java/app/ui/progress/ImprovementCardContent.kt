/*
 * Renders the body of an IBS symptom-improvement card as a padded column. The header holds a
 * title, plus a recovery badge once a later assessment exists. The body then shows one of three
 * states taken from AssessmentImprovementData: no baseline yet (a prompt and a filled button),
 * baseline only (per-dimension baseline scores and an outlined button), or baseline plus a retest
 * (per-dimension improvement rows and an outlined button whose text flags worsening). Every button
 * calls the same onClick. The dimension rows come from baselineDimRow and improvementDimRow, and
 * the badge's text and color come from recoveryBadge.
 */
package app.ui.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TrendingDown
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/**
 * Holds the card's data and its single click handler, and invoke emits the card content into the
 * caller's column.
 */
internal class ImprovementCardContent(
    val state: AssessmentImprovementData,
    val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween keeps the title at the start and pushes the badge to the far edge;
            // without a badge the title simply stays at the start.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The null contentDescription marks the icon as decorative, since the title
                    // text next to it carries the meaning for accessibility.
                    Icon(
                        imageVector = Icons.Filled.TrendingDown,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    Text(
                        text = Localizer.localize("IBS 症状改善进展"),
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
                // The badge needs a baseline and a later measurement, so the empty state and the
                // baseline-only state never show a percentage.
                if (!state.isBaselineOnly && state.hasBaseline) {
                    // recoveryBadge turns overallImprovementPct into a pair whose first part is
                    // the badge text and whose second part is its color.
                    val recoveredPair = recoveryBadge(state.overallImprovementPct)
                    val recoveredLabel = recoveredPair.component1()
                    val recoveredColor = recoveredPair.component2()
                    // A 99dp corner radius is more than half the pill's height, so the ends render
                    // as full semicircles. The fill is the badge color at 14% alpha, which leaves
                    // the full-color text standing out against it.
                    Surface(
                        shape = RoundedCornerShape(99.dp),
                        color = recoveredColor.copy(alpha = 0.14f)
                    ) {
                        Text(
                            text = recoveredLabel,
                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                            style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Bold),
                            color = recoveredColor
                        )
                    }
                }
            }
            // Three-way choice: no baseline gives the empty state, and otherwise isBaselineOnly
            // chooses between listing the baseline scores and comparing them with the latest week.
            if (!state.hasBaseline) {
                Text(
                    text = Localizer.localize("完成首次 IBS 评估，即可在这里追踪你的症状改善进展。"),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // In the empty state this filled primary button is the only action offered, and
                // its label comes from a shared lambda in WeeklyComposableSingletons.
                Button(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(22.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary
                    ),
                    content = { app.ui.progress.WeeklyComposableSingletons.lambda5.invoke(this, currentComposer, 0) }
                )
            } else {
                if (state.isBaselineOnly) {
                    // {0} is filled with baselineWeekIndex; the text tells the user scores run
                    // 0-10 with lower being better.
                    Text(
                        text = Localizer.localize("以下是你在第 {0} 周的基线评估得分（0-10，越低越好）。完成周复测后，这里将显示改善曲线。", state.baselineWeekIndex),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    // Draws one baseline row per dimension in list order; an empty list leaves
                    // only the text, the divider and the button.
                    for (it in state.dimensions) {
                        baselineDimRow(it)
                    }
                    // This divider separates the list from the button and is slightly stronger
                    // (alpha 0.4) than the 0.3 dividers between comparison rows.
                    HorizontalDivider(
                        thickness = 0.5.dp,
                        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f)
                    )
                    OutlinedButton(
                        onClick = onClick,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(22.dp),
                        content = { app.ui.progress.WeeklyComposableSingletons.lambda6.invoke(this, currentComposer, 0) }
                    )
                } else {
                    // {0} and {1} are filled with the baseline and latest week indexes, which
                    // labels the span the rows compare.
                    Text(
                        text = Localizer.localize("基线（第 {0} 周）→ 最新（第 {1} 周）", state.baselineWeekIndex, state.latestWeekIndex),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    // Dividers go only before rows after the first, so dividers appear only
                    // between rows: three dimensions give two dividers, and one dimension gives
                    // none.
                    state.dimensions.forEachIndexed { i, dim ->
                        if (i > 0) {
                            HorizontalDivider(
                                thickness = 0.5.dp,
                                color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f)
                            )
                        }
                        improvementDimRow(dim)
                    }
                    HorizontalDivider(
                        thickness = 0.5.dp,
                        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f)
                    )
                    // The button keeps the same action, but its wording switches to a warning form
                    // when gotWorse is true.
                    OutlinedButton(
                        onClick = onClick,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(22.dp),
                        content = {
                            Text(
                                text = if (this@ImprovementCardContent.state.gotWorse) {
                                    Localizer.localize("详细查看（症状有所加重）")
                                } else {
                                    Localizer.localize("查看完整评估详情")
                                },
                                modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp)
                            )
                        }
                    )
                }
            }
        }
    }
}
