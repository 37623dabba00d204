package ui.tolerance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.achievements.AchievementsListContent

/** Scaffold body of the tolerance profile screen. */
fun ToleranceProfileScreenContent(itemsState: State<*>): @Composable (PaddingValues) -> Unit = { padding ->
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        modifier = Modifier.fillMaxSize().padding(padding),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = remember(itemsState) { AchievementsListContent(itemsState, 7) }
    )
}
