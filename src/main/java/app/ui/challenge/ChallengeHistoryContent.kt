/*
 * Renders the challenge history screen body from a `State` holder. While the current state reports
 * loading, it shows a centered progress spinner. Otherwise it shows a lazy column whose item
 * content comes from `AchievementsListContent`, built with the same state and the value 1. Reading
 * `uiState.value` inside `invoke` makes the composable recompose whenever the state value changes.
 */
package app.ui.challenge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.achievements.AchievementsListContent
import app.ui.theme.ThemeSpacing

class ChallengeHistoryContent(
    val uiState: State<ChallengeHistoryUiState>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Both branches apply the caller's `paddingValues` before their own layout, so the outer
        // insets are kept in either state.
        if (uiState.value.isLoading) {
            Box(
                    modifier = Modifier.fillMaxSize()
                .padding(paddingValues),
                contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier, color = MaterialTheme.colorScheme.primary)
            }
        } else {
            // The content object is remembered per `State` instance, so it is rebuilt only when a
            // different holder is passed, not on each value change. Start, top, end and the gap
            // between items use the theme's medium spacing, while the bottom padding is fixed at
            // 24dp.
            LazyColumn(
                modifier = Modifier.fillMaxSize()
                .padding(paddingValues),
                contentPadding = PaddingValues(
                        start = ThemeSpacing.current(MaterialTheme).medium,
                        top = ThemeSpacing.current(MaterialTheme).medium,
                        end = ThemeSpacing.current(MaterialTheme).medium,
                        bottom = 24.dp
                ),
                verticalArrangement = Arrangement.spacedBy(ThemeSpacing.current(MaterialTheme).medium),
                content = remember(uiState) { AchievementsListContent(uiState, 1) }
            )
        }
    }
}
