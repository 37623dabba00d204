package app.ui.achievements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.challenge.ChallengeCatalog
import app.i18n.localize
import app.ui.challenge.ChallengeComposables
import app.ui.challenge.ChallengeHistoryUiState
import app.ui.challenge.LazyItemRenderer
import app.ui.challenge.RoadmapCard
import app.ui.challenge.contentLambda
import diet.fodmap.FodmapCatalog
import ui.tolerance.EmptyProfileCard
import ui.tolerance.ProfileSummaryCard
import ui.tolerance.ToleranceProfileState

/**
 * A screen's lazy-list body, read from [state] each time the list is built. Kind 1 is the challenge history: the roadmap
 * first, then the entries or, with none, the empty card. Kind 7 (the tolerance profile) is the empty card until a group is
 * assessed, else the summary card and one card per group with its level and example foods.
 */
class AchievementsListContent(private val state: State<*>, private val kind: Int) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        if (kind == 1) {
            val uiState = state.value as ChallengeHistoryUiState
            scope.item { RoadmapCard(uiState.latestVerdicts, ChallengeCatalog.groups().size) }
            if (uiState.history.isEmpty()) {
                scope.item(content = contentLambda(ChallengeComposables.lambdaFour))
            } else {
                scope.items(uiState.history.size) { LazyItemRenderer(uiState.history, 0)(this, it) }
            }
            return
        }
        val ui = state.value as ToleranceProfileState
        if (ui.assessed.isEmpty()) {
            scope.item { Card(Modifier.fillMaxWidth()) { EmptyProfileCard(ui.loading)() } }
            return
        }
        scope.item { Card(Modifier.fillMaxWidth()) { ProfileSummaryCard(ui)() } }
        scope.items(ui.assessed, key = { it.key }) { verdict ->
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    val group = FodmapCatalog.groupsByKey[verdict.key]
                    Text(
                        "${group?.emoji.orEmpty()} ${localize(verdict.label)}",
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(localize(verdict.tolerance.description), style = MaterialTheme.typography.bodyMedium)
                    val examples = ui.classExamples[verdict.key].orEmpty()
                    if (examples.isNotEmpty()) {
                        Text(
                            localize("例如：") + examples.joinToString("、"),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
    }
}
