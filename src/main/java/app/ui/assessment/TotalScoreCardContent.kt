/*
 * Composes the total score card: a title with a severity label derived from score, the score
 * itself over a fixed 70, an animated bar whose filled width is progress, and an optional line
 * comparing score with the baseline total. All four constructor values come from the caller; score
 * alone decides the label, while severityColor, passed in separately, tints the label, the number
 * and the bar. The baseline line appears only when the state has a baselineTotal, the assessment
 * is not itself the baseline, and calculateChange returns a non-null percentage.
 */
package app.ui.assessment

import com.prirozo.app.data.local.entity.AssessmentEntity

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TrendingDown
import androidx.compose.material.icons.filled.TrendingFlat
import androidx.compose.material.icons.filled.TrendingUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

// 总分卡片内容：严重程度、分数、进度条与基线对比
internal class TotalScoreCardContent(
    private val progress: Float,
    private val assessment: WeeklyAssessmentUiState,
    private val score: Int,
    private val severityColor: Color
) {

    /**
     * Must be called from composable code inside a ColumnScope; the scope is only made the
     * receiver here, and all content sits in one padded Column.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        with(scope) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 标题 + 分数
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Bottom
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = Localizer.localize("综合评分"),
                            style = MaterialTheme.typography.titleSmall,
                            fontWeight = FontWeight.SemiBold
                        )
                        // 按总分划分严重程度
                        val severityKey = when {
                            // The when checks bands in order, so each branch needs only an upper
                            // bound: score 29 fails < 15 and matches < 30, giving the second band,
                            // while 50 and above falls to the last key; a negative score would
                            // land in the first band.
                            score < 15 -> "症状轻微"
                            score < 30 -> "轻中度"
                            score < 50 -> "中重度"
                            else -> "重度"
                        }
                        // The key picked above is localized, and the text is tinted with
                        // severityColor, which the caller chooses and which is not checked against
                        // the band here.
                        Text(
                            text = Localizer.localize(severityKey),
                            color = severityColor,
                            style = MaterialTheme.typography.bodySmall,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.Bottom
                    ) {
                        Text(
                            text = "$score",
                            color = severityColor,
                            style = MaterialTheme.typography.headlineMedium,
                            fontWeight = FontWeight.Bold
                        )
                        // The denominator is a literal string not tied to score, so a score above
                        // 70 is still printed exactly as given.
                        Text(
                            text = " / 70",
                            modifier = Modifier.padding(bottom = 4.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))

                // 进度条宽度随总分动画过渡
                val animatedProgress by animateFloatAsState(
                    targetValue = progress,
                    animationSpec = tween(
                        durationMillis = 400
                    ),
                    label = "total_score_bar"
                )

                // 综合评分进度条
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(10.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(
                            MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f)
                        )
                ) {
                    // The inner box fills the fraction animatedProgress of the track width; each
                    // new progress value starts a 400 ms tween from the current width, so going
                    // from 0.2 to 0.5 grows the bar smoothly instead of jumping.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(animatedProgress)
                            .height(10.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .background(severityColor)
                    )
                }

                // 与基线比较
                val baselineTotal = assessment.baselineTotal
                // The comparison is skipped for the baseline assessment itself and whenever no
                // baseline total is known; copying it into a local val lets the null check
                // smart-cast baselineTotal to non-null.
                if (baselineTotal != null && !assessment.isBaseline) {
                    Spacer(modifier = Modifier.height(10.dp))
                    // calculateChange may return null, in which case only the spacer above is
                    // shown and no comparison row follows it.
                    val changePct = AssessmentEntity.calculateChange(baselineTotal, score)
                    if (changePct != null) {
                        // Branches are tried top to bottom; a positive percentage is treated as
                        // improvement and a negative one as worsening. For example, 30 hits the
                        // first branch, 10 the second, 0 the flat case, and -12 the last, whose
                        // message negates it so it reads 12.
                        val (changeIcon: ImageVector, changeColor, changeText) = when {
                            changePct >= 25 -> Triple(
                                Icons.Filled.TrendingDown,
                                Color(0xFF388E3C),
                                Localizer.localize("相较基线改善 {0}%", changePct)
                            )
                            changePct > 0 -> Triple(
                                Icons.Filled.TrendingDown,
                                Color(0xFF558B2F),
                                Localizer.localize("轻度改善 {0}%", changePct)
                            )

                            changePct == 0 -> Triple(
                                Icons.Filled.TrendingFlat,
                                MaterialTheme.colorScheme.onSurfaceVariant,
                                Localizer.localize("与基线持平")
                            )

                            else -> Triple(
                                Icons.Filled.TrendingUp,
                                Color(0xFFC62828),
                                Localizer.localize("症状加重 {0}%（建议回顾饮食记录）", -changePct)
                            )
                        }
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The icon has no content description, leaving the text beside it to
                            // carry the meaning for accessibility services.
                            Icon(
                                imageVector = changeIcon,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = changeColor
                            )
                            Text(
                                text = changeText,
                                color = changeColor,
                                style = MaterialTheme.typography.bodySmall,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
            }
        }
    }
}
