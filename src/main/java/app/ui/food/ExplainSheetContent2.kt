/*
 * Renders the food explanation sheet body from an AnalysisState: a fixed title, a state-specific
 * section, then an AI disclaimer. Idle and default states show a spinner. A markdown result is
 * split into an optional verdict badge and body text. An error is drawn by ExplainSheetContent
 * inside a tinted surface, and only this branch uses the two callbacks.
 */
package app.ui.food

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.localize
import app.ui.recipes.RecipeTextColumn

@Composable
internal fun ColumnScope.ExplainSheetContent2(
    state: AnalysisState,
    onPrimaryAction: (() -> Unit)?,
    onSecondaryAction: (() -> Unit)?
) {
    // The column scrolls, so long markdown bodies and the trailing disclaimer stay reachable.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 8.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            localize("🤖 AI生成/辅助分析 · 食物深度解读"),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(bottom = 16.dp)
        )

        // Any other state hits the empty else branch, leaving only the title and disclaimer.
        when (state) {
            is IdleAction, is DefaultFoodSingleton -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 32.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                    Spacer(Modifier.height(12.dp))
                    Text(localize("AI 正在基于你的肠胃阶段分析中…"), style = MaterialTheme.typography.bodyMedium)
                }
            }

            is MarkdownSuccess -> {
                val md = state.markdown
                val lines = md.split("\n")
                // Only the first non-blank line is checked for a verdict; empty or all-blank
                // markdown gives -1, so the whole text becomes the body with no badge.
                val verdictLineIndex = lines.indexOfFirst { !it.isBlank() }
                // A leading "[[VERDICT:...]]" line becomes a badge; the remaining lines are the body
                val (badge, body) = if (verdictLineIndex < 0) {
                    Pair(null, md)
                } else {
                    // Example: "  [[VERDICT:Avoid]] High in fructans" matches; group 1 is "Avoid",
                    // group 2 is "High in fructans", trimmed below.
                    val match = Regex("^\\s*\\[\\[VERDICT:(avoid|caution|safe)]]\\s*(.*)$", RegexOption.IGNORE_CASE)
                        .find(lines[verdictLineIndex])
                    if (match != null) {
                        // Lowercasing matches the case-insensitive regex; only "caution" can reach
                        // else, since the regex allows just three words.
                        val level = when (match.groupValues[1].lowercase()) {
                            "avoid" -> VerdictLevel.AVOID
                            "safe" -> VerdictLevel.SAFE
                            else -> VerdictLevel.CAUTION
                        }
                        // Blank lines before the verdict line are dropped with it; the rest is
                        // rejoined and stripped of leading and trailing newlines and spaces.
                        val rest = lines.drop(verdictLineIndex + 1).joinToString("\n").trim('\n', ' ')
                        Pair(FoodVerdict(level, match.groupValues[2].trim()), rest)
                    } else {
                        Pair(null, md)
                    }
                }
                if (badge != null) {
                    VerdictBadge(verdict = badge)
                    Spacer(Modifier.height(16.dp))
                }
                RecipeTextColumn(body)
            }

            is ErrorState2 -> {
                // A message containing the membership keyword counts as a quota error:
                // primary-container tint plus an action; any other message gets the error tint and
                // no action.
                val isQuotaError = state.message.contains("会员", ignoreCase = false)
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    color = if (isQuotaError) {
                        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.35f)
                    } else {
                        MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.3f)
                    }
                ) {
                    // Null callbacks become no-ops, and the value ExplainSheetContent returns is
                    // invoked at once to emit its content here.
                    ExplainSheetContent(
                        explanation = state,
                        showAction = isQuotaError,
                        onPrimaryAction = onPrimaryAction ?: {},
                        onSecondaryAction = onSecondaryAction ?: {}
                    )()
                }
            }

            else -> {}
        }

        // The disclaimer follows every state, loading and empty ones included.
        Text(
            localize("本内容由人工智能模型生成或辅助分析，仅供参考，不构成医疗诊断、治疗或用药建议。"),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.78f),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
        )
        Spacer(Modifier.height(32.dp))
    }
}
