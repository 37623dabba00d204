/*
 * Renders the assessment result screen in Compose: a scaffold with a top bar, result content built
 * from the view model's state, a half-open score ring, an empty state for when there is no
 * baseline, and a reusable advice card. AssessmentResultScreen collects the view model's state and
 * passes it on, together with the retry and close callbacks, to the padded content builder.
 * ResultContent turns the latest score, the count of matched IBS features and the subtype text
 * into localized descriptions and a change value, then hands them to the lazy column's content
 * builder. ScoreRing and ResultAdviceCard are stateless; only the ring keeps an animation state of
 * its own.
 */
package app.ui.assessment

import assessment.ItemHolder
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.i18n.Localizer
import com.prirozo.app.data.local.entity.AssessmentEntity
import com.prirozo.app.ui.assessment.AssessmentResultViewModel

// ══════════════════════════════════════════════════════════════════
// Screen
// ══════════════════════════════════════════════════════════════════

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AssessmentResultScreen(
    onBack:   () -> Unit,
    onRetry:  () -> Unit,
    onClose:  () -> Unit,
    viewModel: AssessmentResultViewModel = viewModel(),
) {
    // The State object itself is handed on rather than its value, so the state is read only inside
    // the content lambda.
    val uiStateHolder = viewModel.state.collectAsState()

    Scaffold(
        // The first commit's result top bar (ItemHolder kind 0): back, title, and the refresh action
        // that retries the assessment (ScreenLambda 0).
        topBar = { ItemHolder(onBack, onRetry, 0)() },
    ) { padding ->
        // Loading is checked first; without a baseline no assessment is stored yet.
        PaddedResultContent(onRetry, onClose, uiStateHolder)(padding)
    }
}

// ── Main result content ───────────────────────────────────────────

@Composable
fun ResultContent(
    uiState:  AssessmentResultUiState,
    modifier: Modifier,
    onAction: () -> Unit,
    onRetry:  () -> Unit,
) {
    // The score is the sum of seven dimensions, out of 70, and it picks one of four description
    // bands. For example, 14 gets the mild text, 29 the mild-to-moderate text, 30 the
    // moderate-to-severe text and 50 or more the severe text.
    val score = uiState.latestScore
    val severityDesc = when {
        score < 15 -> Localizer.localize("症状轻微（7 维度合计 {0}/70）。坚持执行排除期 2-4 周，大多数人可在 4 周内看到明显改善。", score)
        score < 30 -> Localizer.localize("症状轻中度（{0}/70）。建议完整执行 6-8 周方案，配合每日饮食日志识别个人触发因子。", score)
        score < 50 -> Localizer.localize("症状中重度（{0}/70），对日常生活影响较明显。建议在医生知情下执行低 FODMAP 方案，并坚持每日记录。", score)
        else       -> Localizer.localize("症状较为严重（{0}/70），对日常生活影响明显。强烈建议在医生指导下同步进行低 FODMAP 方案。", score)
    }
    // The value counts matched IBS features from 0 to 4. Any value outside 1..4, including
    // negatives, gets the unclear 0/4 hint.
    val ibsMatchHint = when (uiState.ibsFeatureMatch) {
        1       -> Localizer.localize("部分符合（1/4）— 建议就医明确诊断后再开始计划")
        2       -> Localizer.localize("部分符合（2/4）— 建议同时咨询医生排除其他原因")
        3       -> Localizer.localize("符合（3/4）— 症状模式较为典型")
        4       -> Localizer.localize("高度符合（4/4）— 症状模式非常典型")
        else    -> Localizer.localize("暂不明确（0/4）— 建议先咨询消化科医生")
    }
    // The subtype is matched by substring in the order diarrhea, constipation, mixed, so the first
    // keyword found wins. For example, a subtype text containing both the mixed and the diarrhea
    // keywords gets the IBS-D advice. Text with none of the keywords gets the "keep recording"
    // advice.
    val subtypeDesc = when {
        uiState.ibsSubtype.contains("腹泻") -> Localizer.localize("腹泻型 (IBS-D)：优先避开乳糖、果糖和山梨糖醇；少量多餐，避免油腻和辛辣；薄荷油胶囊对痉挛有帮助。")
        uiState.ibsSubtype.contains("便秘") -> Localizer.localize("便秘型 (IBS-C)：增加低 FODMAP 可溶性纤维（奇亚籽、亚麻籽）；保持每日饮水 ≥1.5L；猕猴桃每天 2 个有助改善排便频率。")
        uiState.ibsSubtype.contains("混合") -> Localizer.localize("混合型 (IBS-M)：交替出现腹泻和便秘，记录症状规律尤为重要，通常在排除期第 2-3 周可看到症状趋于稳定。")
        else                                -> Localizer.localize("症状模式尚不明确，建议坚持记录 2 周以上，让数据帮你找到规律。")
    }
    // A baseline of 0 or below counts as "no baseline", and an unchanged score shows no delta
    // card. The delta is the improvement in percent (ResultItemSurface).
    val delta = if (uiState.baselineScore > 0 && score != uiState.baselineScore) {
        AssessmentEntity.calculateChange(uiState.baselineScore, score)
    } else null
    // Whole weeks since the baseline, counted from 1.
    val weekNumber = ((System.currentTimeMillis() - uiState.dateMs) / (7 * 24 * 60 * 60 * 1000L)).toInt() + 1

    // The caller's modifier, which carries the scaffold padding, is applied before fillMaxSize.
    LazyColumn(
        modifier            = modifier.fillMaxSize(),
        contentPadding      = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        // Change, score, IBS section, advice by score and subtype, red flags, next steps and retry.
        content             = AssessmentLazyColumn(delta, uiState, uiState.dateMs, weekNumber, Localizer.localize("我的症状评分"), ibsMatchHint, onAction, severityDesc, subtypeDesc, onRetry),
    )
}

// ── Score ring (large) ────────────────────────────────────────────

@Composable
internal fun ScoreRing(score: Int) {
    // animateFloatAsState starts at the first target value, so the ring is drawn at its final
    // value on first display. It animates over 1200 ms only when the score changes later.
    val animatedScore by animateFloatAsState(
        targetValue   = score.toFloat(),
        animationSpec = tween(1200),
        label         = "scoreAnim",
    )
    val maxScore   = 70f
    // Progress is the fraction of the 70-point maximum. For example, a score of 35 gives 0.5,
    // which sweeps 120° of the 240° arc. Scores above 70 clamp to a full arc and negative scores
    // clamp to an empty one.
    val progress   = (animatedScore / maxScore).coerceIn(0f, 1f)
    // Scores below 30 use primary, 30 to 49 use tertiary and 50 or more use error. These are the
    // same 30 and 50 cut points that ResultContent uses for its descriptions.
    val ringColor = when {
        score < 15 -> MaterialTheme.colorScheme.primary
        score < 30 -> MaterialTheme.colorScheme.primary
        score < 50 -> MaterialTheme.colorScheme.tertiary
        else       -> MaterialTheme.colorScheme.error
    }

    Box(contentAlignment = Alignment.Center, modifier = Modifier.size(160.dp)) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // DrawScope works in pixels, so the 16 dp stroke width is converted here.
            val stroke = 16.dp.toPx()
            // Angles run clockwise from three o'clock. Starting at -210° and sweeping 240° goes
            // from about eight o'clock over the top to about four o'clock, which leaves a 120° gap
            // at the bottom. This faint pass is the full-length track.
            drawArc(
                color      = ringColor.copy(alpha = 0.15f),
                startAngle = -210f, sweepAngle = 240f, useCenter = false,
                style      = Stroke(stroke, cap = StrokeCap.Round),
            )
            // The filled arc is drawn after the track so it paints on top of it. It shares the
            // track's start angle, so it grows clockwise from the left end.
            drawArc(
                color      = ringColor,
                startAngle = -210f, sweepAngle = 240f * progress, useCenter = false,
                style      = Stroke(stroke, cap = StrokeCap.Round),
            )
        }
        // The number follows the animated value and is truncated to an integer, so it counts up
        // together with the arc.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text      = animatedScore.toInt().toString(),
                style     = MaterialTheme.typography.displayMedium,
                fontWeight = FontWeight.Bold,
                color     = ringColor,
            )
            Text(Localizer.localize("/ 70 分"), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

// ── "No baseline" empty state ─────────────────────────────────────

@Composable
fun NoBaselineContent(modifier: Modifier, onStart: () -> Unit) {
    // The caller's modifier comes first, so its padding applies before the extra 32 dp inset. The
    // content is centered both vertically and horizontally.
    Column(
        modifier            = modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("📋", fontSize = 48.sp)
        Spacer(Modifier.height(16.dp))
        Text(Localizer.localize("暂无评估记录"), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(8.dp))
        Text(
            Localizer.localize("完成一次症状评估，建立你的基线数据，\n后续复评时可以看到改善幅度。"),
            style     = MaterialTheme.typography.bodyMedium,
            color     = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(28.dp))
        // The full-width, 52 dp tall button calls onStart. Its 26 dp corner radius is half the
        // button height, which gives fully rounded ends.
        Button(
            onClick  = onStart,
            modifier = Modifier.fillMaxWidth().height(52.dp),
            shape    = RoundedCornerShape(26.dp),
        ) { Text(Localizer.localize("开始评估（即将推出）")) }
    }
}

// ── Advice card ───────────────────────────────────────────────────

@Composable
fun ResultAdviceCard(
    title:    String,
    body:     String,
    actionLabel: String? = null,
    onAction: () -> Unit = {},
) {
    // The card has a title, a body in the variant text color and an optional text action.
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surfaceContainerLow,
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.SemiBold)
            Text(body,  style = MaterialTheme.typography.bodySmall,  color = MaterialTheme.colorScheme.onSurfaceVariant)
            // The action button appears only when a label is given. With the default no-op
            // onAction, a label and no callback would give a button that does nothing.
            if (actionLabel != null) {
                TextButton(onAction) { Text(actionLabel, color = MaterialTheme.colorScheme.primary) }
            }
        }
    }
}
