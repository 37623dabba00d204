package app.ui.achievements

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.challenge.ChallengeCatalog
import app.ui.challenge.ChallengeComposables
import app.ui.challenge.ChallengeHistoryUiState
import app.ui.challenge.LazyItemRenderer
import app.ui.challenge.RoadmapCard
import app.ui.challenge.contentLambda

/**
 * A screen's lazy-list body, read from [state] each time the list is built; [kind] 1 is the
 * challenge history: the roadmap first, then the entries or, with none, the empty card.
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
        }
    }
}
