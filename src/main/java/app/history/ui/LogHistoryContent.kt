/*
 * Renders the log history screen body from a history state, choosing between a centered progress
 * spinner, an empty-state message and a lazy list. The list content comes from a
 * ListContentBuilder given the same state, view model and item callbacks, so swipe-delete, click
 * and retry handling pass straight through to it. The class is invoked like a composable function
 * with the outer padding.
 */
package app.history.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Localizer
import app.ui.auth.ListContentBuilder
import com.prirozo.app.ui.history.LogHistoryViewModel
import com.prirozo.app.ui.history.LogListItem

/**
 * Holds the state holder and three item callbacks; the state value is read during composition, so
 * its changes recompose this content.
 */
class LogHistoryContent(
    val historyState: State<HistoryUiState>,
    val viewModel: LogHistoryViewModel,
    val onSwipeDelete: (LogListItem) -> Unit,
    val onItemClick: (LogListItem) -> Unit,
    val onRetry: (LogListItem) -> Unit,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Branches are checked in order: while loading, the spinner shows even if days already
        // hold data, and only a finished load with no days reaches the empty message.
        when {
            historyState.value.isLoading -> {
                Box(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            }

            historyState.value.days.isEmpty() -> {
                Box(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        Text(text = "\uD83D\uDCCB", fontSize = 48.sp)
                        // Both texts go through Localizer.localize before display.
                        Text(
                            text = Localizer.localize("暂无记录"),
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        Text(
                            text = Localizer.localize("记录饮食、症状和排便后，历史数据将在此显示"),
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
            }

            else -> {
                // The list content is only rebuilt when one of its inputs changes
                val content =
                    remember(historyState, viewModel, onSwipeDelete, onItemClick, onRetry) {
                        // The builder receives the State holder rather than a snapshot of its
                        // value.
                        ListContentBuilder(historyState, viewModel, onSwipeDelete, onItemClick, onRetry, 2)
                    }
                // The caller's padding applies first, then 16 dp side and 12 dp vertical content
                // padding, with 12 dp between items.
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    content = content as LazyListScope.() -> Unit,
                )
            }
        }
    }
}
