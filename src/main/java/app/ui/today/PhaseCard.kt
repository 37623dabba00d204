/*
 * Draws the "current phase" card on the today screen from a single PhaseCardContent holder, whose
 * invoke lays out the sections top to bottom. It shows a header with a phase badge and an expand
 * button, then the title, an eight-step dot track and a progress bar. Below those come a status
 * row chosen by phaseType, the subtitle, an optional prompt for late elimination, and a clickable
 * review link. The caller owns the two MutableState fields and the onClick callback; the card only
 * wires them into buttons and never reads them to decide its own layout.
 */
package app.ui.today

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Localizer
import androidx.compose.runtime.currentComposer
import app.ui.onboarding.indexProgress
import app.ui.settings.StateSetterAction

/**
 * Plain holder with no logic of its own. Progress drives the dot track, the badge and the bar
 * together, so one value keeps all three in step. ExpandedState and eliminationState are handed to
 * StateSetterAction with the codes 19 and 20, and whatever toggling happens lives there.
 */
class PhaseCardContent(
    val title: String,
    val progress: Int,
    val phaseType: String,
    val challengeText: String?,
    val challengeCount: Int,
    val personalizedItems: List<String>,
    val defaultContent: Pair<Int, Int>?,
    val subtitle: String,
    val eliminationState: MutableState<Boolean>,
    val onClick: () -> Unit,
    val expandedState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope
    ) {
        // Outer column with 16dp inner padding and 10dp between sections; each later block is a
        // direct child, so that spacing applies between all of them.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = Localizer.localize("当前阶段"),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
                Surface(
                    shape = RoundedCornerShape(999.dp),
                    color = MaterialTheme.colorScheme.primaryContainer,
                    content = { PhaseLabelLambda(progress).invoke(currentComposer, 0) }
                )
                // The action is remembered with expandedState as its key, so recompositions reuse
                // it and a new one is built only when a different state object is passed in.
                IconButton(
                    onClick = remember(expandedState) {
                        StateSetterAction(expandedState, 19)
                    } as () -> Unit,
                    modifier = Modifier.size(48.dp),
                    content = { ComposableSingletons.planLambda.invoke(currentComposer, 0) }
                )
            }
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // One dot per step, highlighted up to the current progress
                for (step in 1..8) {
                    val dotColor = step <= progress
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(3.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Surface(
                            modifier = Modifier.size(10.dp),
                            shape = CircleShape,
                            color = if (dotColor) {
                                MaterialTheme.colorScheme.primary
                            } else {
                                MaterialTheme.colorScheme.surfaceContainerHighest
                            },
                            content = { ComposableSingletons.headerLambda.invoke(currentComposer, 0) }
                        )
                        // The "W" suffix follows the step number, giving labels 1W through 8W;
                        // they use the same highlight test as the dot above them.
                        Text(
                            text = "${step}W",
                            color = if (dotColor) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 8.sp,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
            // The progress lambda is remembered with progress as its key, so indexProgress is
            // wrapped afresh only when progress changes.
            LinearProgressIndicator(
                progress = remember<() -> Float>(progress) { { indexProgress(progress) } },
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(999.dp)).height(4.dp),
                color = MaterialTheme.colorScheme.primary,
                trackColor = MaterialTheme.colorScheme.surfaceContainerHighest
            )
            // Only the exact strings "challenge" and "personalized" get their own rows;
            // "elimination" and any other or misspelled value fall to EliminationStatusRow, which
            // receives defaultContent even when it is null.
            when (phaseType) {
                "challenge" -> ChallengeStatusRow(
                    challengeText,
                    challengeCount
                )
                "personalized" -> PersonalizedStatusRow(
                    items = personalizedItems
                )
                else -> EliminationStatusRow(
                    defaultContent
                )
            }
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            // This needs the exact "elimination" string, so an unknown phaseType shows the
            // elimination row but never this prompt. With progress 4 the block is hidden; from 5
            // upward it appears.
            if (phaseType == "elimination" && progress >= 5) {
                Text(
                    text = Localizer.localize("请先回顾实际执行情况和症状，再决定是否进入挑战期。"),
                    style = MaterialTheme.typography.bodySmall
                )
                TextButton(
                    onClick = remember(eliminationState) {
                        StateSetterAction(eliminationState, 20)
                    } as () -> Unit,
                    content = { ComposableSingletons.subtitleLambda.invoke(this, currentComposer, 0) }
                )
            }
            // The outline colour at 60% alpha gives a lighter rule that separates the link from
            // the phase details.
            HorizontalDivider(
                color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.6f)
            )
            // Modifier order matters here: clip comes before clickable so the ripple follows the
            // 10dp rounded corners, and padding comes after so the 4dp vertical space is part of
            // the touch target.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(
                        onClick = onClick
                    ).padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription marks the icon as decorative; the two texts in this
                // row carry the meaning for accessibility.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.TrendingUp,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                // Weight 1f lets the texts fill the width between the leading icon and the
                // trailing arrow, keeping the arrow at the right edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = Localizer.localize("查看完整进展复盘"),
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(
                        text = Localizer.localize("症状趋势 · 饮食关联 · 本周周报"),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                // A trailing arrow in the muted colour signals that tapping the row leads
                // somewhere else through onClick.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}
