/*
 * Renders the weekly assessment screen with Compose, driven by the state flow of
 * WeeklyAssessmentViewModel. WeeklyAssessmentScreen collects that state and builds a Scaffold
 * whose top bar and animated body share the same State object; the body switches when the saved
 * flag changes. The form is a lazy list whose items come from UiLambda, dimension cards pair a
 * 0–10 slider with anchors and an optional baseline, and a preview card shows the running total
 * out of 70. The summary shows the total, a severity label and, for follow-ups with a baseline
 * total, the change from AssessmentEntity. scoreColor gives three color bands shared by dimension
 * cards and the total preview.
 */
@file:JvmName("WeeklyAssessmentScreenKt")

package app.ui.assessment

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Slider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.challenge.UiLambda
import app.i18n.Localizer
import com.prirozo.app.data.local.entity.AssessmentEntity
import com.prirozo.app.ui.assessment.WeeklyAssessmentViewModel

@Composable
fun AssessmentForm(uiState: WeeklyAssessmentUiState, model: WeeklyAssessmentViewModel, values: PaddingValues) {
    // The list's items come entirely from UiLambda, built from the state and view model with the
    // argument 1. The Scaffold's padding is applied to the list first, and the 16/12 dp content
    // padding goes inside it.
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(values),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = UiLambda(uiState, model, 1) as androidx.compose.foundation.lazy.LazyListScope.() -> Unit
    )
}

@Composable
fun DimensionSlider(texts: DimensionDef, currentValue: Int, onValueChange: (Int) -> Unit, baseline: Int?) {
    // The card's accent color follows this dimension's own 0–10 value; for example, a value of 4
    // lands in scoreColor's middle band.
    val color = scoreColor(currentValue)
    val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow)
    Card(
        shape = RoundedCornerShape(16.dp),
        colors = colors,
        content = DimensionSliderCard(baseline, currentValue, color, onValueChange, texts)
    )
}

@Composable
fun ResultSummaryScreen(uiState: WeeklyAssessmentUiState, onAction: () -> Unit) {
    // Sums every dimension score in the state. An empty map gives 0, so the summary then reads 0 /
    // 70 in the lowest severity band.
    val total = uiState.scores.values.sum()
    val isBaseline = uiState.isBaseline
    val baselineTotal = uiState.baselineTotal
    // A change is only computed for a follow-up. A baseline assessment, or one with no stored
    // baseline total, leaves it null, and the change box below is skipped.
    val change: Int? = if (baselineTotal != null && !isBaseline) {
        AssessmentEntity.Companion.calculateChange(baselineTotal, total)
    } else {
        null
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("✅", fontSize = 56.sp, textAlign = TextAlign.Center)
        Spacer(Modifier.height(16.dp))
        val s = if (isBaseline) Localizer.localize("基线评估已保存")
        else Localizer.localize("本周复评已保存")
        Text(
            s,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )
        Spacer(Modifier.height(8.dp))
        // Severity bands by total are below 15, 15–29, 30–49, and 50 or more; a total of 30 falls
        // in the third band. The band label is localized on its own and then inserted as the
        // second argument.
        val s1 = Localizer.localize(
            "综合评分 {0} / 70 — {1}", total,
            Localizer.localize(
                if (total < 15) "症状轻微"
                else if (total < 30) "轻中度"
                else if (total < 50) "中重度"
                else "重度"
            )
        )
        Text(
            s1,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        // Zero change uses the neutral surface container color instead of a tint.
        if (change != null) {
            Spacer(Modifier.height(12.dp))
            // Positive change gets a green tint, negative a red one
            val color = if (change > 0) Color(4281896508L).copy(alpha = 0.12f)
            else if (change == 0) MaterialTheme.colorScheme.surfaceContainerLow
            else Color(4291176488L).copy(alpha = 0.1f)
            Surface(
                shape = RoundedCornerShape(12.dp),
                color = color,
                content = ResultSummaryText(change) as Any as @Composable () -> Unit
            )
        }
        Spacer(Modifier.height(32.dp))
        // Takes 70% of the column width and calls the same onAction the screen received.
        Button(
            onClick = onAction,
            modifier = Modifier.fillMaxWidth(0.7f),
            shape = RoundedCornerShape(26.dp),
            content = completeButtonContent
        )
    }
}

@Composable
fun TotalScorePreview(uiState: WeeklyAssessmentUiState) {
    val total = uiState.scores.values.sum()
    // Integer division puts the 0–70 total on the 0–10 scale that scoreColor expects. A total of
    // 20 gives 2 (first band), 41 gives 5 (second band), and 42 gives 6 (third band).
    val color = scoreColor(total / 7)
    val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow)
    Card(
        shape = RoundedCornerShape(16.dp),
        colors = colors,
        content = { TotalScoreCardContent(total.toFloat() / 70f, uiState, total, color)(this) }
    )
}

@Composable
fun WeeklyAssessmentScreen(onAction: () -> Unit, model: WeeklyAssessmentViewModel = viewModel()) {
    // collectAsState recomposes on each new state from the view model. The same State object is
    // handed to both the top bar and the animated body.
    val state = model.state.collectAsState()
    Scaffold(
        topBar = WeeklyAssessmentTopBar(state, onAction),
        containerColor = MaterialTheme.colorScheme.surface,
        content = { padding ->
            AnimatedContent(targetState = state.value.saved, label = "assessment") { saved ->
                AnimatedAssessmentContent(onAction, model, padding, state)(this, saved)
            }
        }
    )
}

@Composable
fun scoreColor(score: Int): Color {
    // The bands are 0–2, 3–5, and 6 or more, which includes anything above 10. Negative scores
    // fall in the first band.
    return if (score <= 2) Color(4281896508L)
    else if (score <= 5) Color(4294278144L)
    else Color(4291176488L)
}

/** One dimension: label, the 0-10 slider with its anchors, and the baseline score when there is one. */
private fun DimensionSliderCard(
    baseline: Int?,
    value: Int,
    color: Color,
    onValueChange: (Int) -> Unit,
    def: DimensionDef,
): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("${def.emoji} ${def.label}", Modifier.weight(1f), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
            // The value badge's text is the first commit's SliderValueText.
            Surface(shape = RoundedCornerShape(50), color = color.copy(alpha = 0.12f), content = SliderValueText(value, color.value.toLong()) as Any as @Composable () -> Unit)
        }
        // steps = 9 splits 0..10 into 11 stops, so the slider snaps to whole numbers and toInt()
        // hands 0 through 10 to onValueChange.
        Slider(value = value.toFloat(), onValueChange = { onValueChange(it.toInt()) }, valueRange = 0f..10f, steps = 9)
        Row {
            Text(def.lowAnchor, Modifier.weight(1f), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(def.highAnchor, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // The baseline line appears only when this dimension has a baseline score.
        if (baseline != null) {
            Text(Localizer.localize("基线 {0} 分", baseline), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** The screen's top bar: the first commit's WeeklyAssessmentContent (title with the week, back icon). */
internal fun WeeklyAssessmentTopBar(state: State<WeeklyAssessmentUiState>, onAction: () -> Unit): @Composable () -> Unit =
    WeeklyAssessmentContent(state, onAction) as Any as @Composable () -> Unit
